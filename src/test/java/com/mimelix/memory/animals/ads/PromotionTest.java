/*
 * Serves a promotion file and app images from a temporary folder through PromoServer, launches,
 * and checks what MainActivity starts on its return from settings or a game. The promotion file
 * comes in two forms. One is a code line followed by an app id. The other is a 0, then the code, a
 * blank line, a count n, n links and n app ids. AdManager.readDialogGameFile reads the file into
 * static AdManager fields, which AdsTest.resetAdState clears. The server is started by the first
 * serve() of a test and stopped after it.
 */
package com.mimelix.memory.animals.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.SettingsActivity;
import com.mimelix.memory.animals.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import example.promo.PromoServer;

/** The promotion read from the server and shown by NewApp on the return to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PromoServer server;

    @Before
    public void reset() {
        AdsTest.resetAdState();
        // The player said Never to the rate dialog, which holds promotions back on its launches.
        new SharedPreference("pref_name_nevershow", "pref_key_nevershow").save(RuntimeEnvironment.getApplication(), 1);
    }

    @After
    public void stopServer() {
        // The server is null in any test that never called serve().
        if (server != null) server.stop();
    }

    /** Serves a promotion file and the images of the app names given. */
    private void serve(String promotion, String... images) throws Exception {
        Path root = folder.getRoot().toPath();
        // The promotion is read from a file with this name.
        Files.writeString(root.resolve("f_memorymatch.txt"), promotion);
        for (String app : images) {
            // Each listed app gets a copy of one PNG named after its id; an app left out of the
            // list has no image on the server.
            Files.copy(PromoServer.HOME.resolve("files/com.example.puzzle.png"), root.resolve(app + ".png"),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        // The server is made once per test. Later serve() calls only rewrite files in the same
        // folder, and files from earlier calls stay.
        if (server == null) server = new PromoServer(root);
    }

    private static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> main = StartApp.launchController();
        StartApp.settle();
        return main;
    }

    /** What the main screen starts on the return from a game: NewApp or nothing. */
    private static Intent backFromGame(ActivityController<MainActivity> main) throws Exception {
        AdsTest.playGameAndLeave(main);
        // Reads what the resumed main screen started: NewApp or nothing.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private static Intent backFromSettings(MainActivity main) throws InterruptedException {
        // Goes to settings and closes it. The MainActivity built from the close intent is a new
        // instance, and its started intent is read after settling.
        main.findViewById(R.id.settings).performLongClick();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.close).performClick();
        MainActivity back = Robolectric.buildActivity(MainActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        StartApp.settle();
        return shadowOf(back).getNextStartedActivity();
    }

    /** Opens NewApp from its intent, taps a button and gives what it started. */
    private static Intent tap(Intent newApp, int button) {
        assertEquals(NewApp.class.getName(), newApp.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(NewApp.class, newApp).setup().get();
        screen.findViewById(button).performClick();
        // Runs the click's posted work before checking that NewApp finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void bothFormsShowNewAppWhoseYesOpensTheLinkAndStopsPromotions() throws Exception {
        // Each row holds the file text, the app id served with an image, and the link Yes must
        // open. In the first form the link is the store URI plus the id; in the second it is the
        // link given in the file.
        String[][] forms = {
                {"5\ncom.example.game\n", "com.example.game", "http://play.google.com/store/apps/details?id=com.example.game"},
                {"0\n6\n\n1\nhttps://promo.example/other\ncom.example.other\n", "com.example.other", "https://promo.example/other"},
        };
        for (String[] form : forms) {
            // Static promotion state from the first form is cleared, so the second form is read
            // afresh.
            AdsTest.resetAdState();
            serve(form[0], form[1]);
            ActivityController<MainActivity> main = start();
            Intent opened = tap(backFromSettings(main.get()), R.id.btnYes);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(form[2], opened.getDataString());
            // After Yes, a return from a game starts nothing.
            assertNull(backFromGame(main));
        }
    }

    @Test
    public void cancelOnlyClosesNeverStopsAndANewPromoteCodeShowsItAgain() throws Exception {
        serve("5\ncom.example.game\n", "com.example.game");
        ActivityController<MainActivity> main = start();
        // Cancel starts nothing, and the next return from a game shows NewApp again. Never also
        // starts nothing, and after it a return shows no NewApp and one more interstitial.
        assertNull(tap(backFromGame(main), R.id.btnCancel));
        assertNull(tap(backFromGame(main), R.id.btnNever));
        long interstitials = AdsTest.interstitialsShown();
        assertNull(backFromGame(main));
        assertEquals(interstitials + 1, AdsTest.interstitialsShown());

        // A new code, 7, with the image still in the folder from the first serve(). A fresh launch
        // shows NewApp again in spite of Never.
        serve("7\ncom.example.game\n");
        assertEquals(NewApp.class.getName(), backFromGame(start()).getComponent().getClassName());
    }

    @Test
    public void aMissingImageOrAnUnreachableServerShowsTheInterstitialInstead() throws Exception {
        // The first pass has no server at all. The second serves a promotion whose app has no
        // image file.
        for (boolean reachable : new boolean[] {false, true}) {
            AdsTest.resetAdState();
            if (reachable) serve("8\ncom.example.noimage\n");
            ActivityController<MainActivity> main = start();
            long interstitials = AdsTest.interstitialsShown();
            assertNull(backFromGame(main));
            assertEquals(interstitials + 1, AdsTest.interstitialsShown());
        }
    }

    @Test
    public void readDialogGameFileTakesEitherFormAndIgnoresAMalformedFile() throws Exception {
        serve("9\ncom.example.flag\n");
        // Reads the file straight through an AdManager built on a launched main screen.
        AdManager reader = new AdManager(start().get());
        reader.readDialogGameFile();
        assertEquals(9, AdManager.promoteCode);
        assertEquals("com.example.flag", AdManager.promoteAppName);
        assertEquals(AdManager.appStoreURI + "com.example.flag", AdManager.promoteLink);

        serve("0\n10\n\n2\nhttps://promo.example/a\nhttps://promo.example/b\ncom.example.a\ncom.example.b\n");
        // The two-entry form is read ten times, and each read must pair the link and the app id of
        // the same entry. substring(12) drops "com.example.", so "com.example.b" must come with
        // the link ending in "b".
        for (int i = 0; i < 10; i++) {
            reader.readDialogGameFile();
            assertEquals(10, AdManager.promoteCode);
            assertEquals("https://promo.example/" + AdManager.promoteAppName.substring(12), AdManager.promoteLink);
        }

        AdsTest.resetAdState();
        // The code line is not a number, so after the reset the code stays 0 and no app name is
        // set.
        serve("ten\ncom.example.bad\n");
        reader.readDialogGameFile();
        assertEquals(0, AdManager.promoteCode);
        assertNull(AdManager.promoteAppName);
    }
}
