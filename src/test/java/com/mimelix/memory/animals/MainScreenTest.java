/*
 * Launches MainActivity through StartApp's helpers, under Robolectric with native graphics, and
 * drives it as a user would: clicks, long clicks, touch swipes and back presses. Results are read
 * from started intents, toasts, dialogs, drawables and media player states. State kept between
 * launches, such as the privacy answer, the difficulty and the purchase, is tested by leaving and
 * launching again. Statics of MainActivity and MyConstant are reset before each test because all
 * tests in the class share them.
 */
package com.mimelix.memory.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.game.WildAnimals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import java.time.Duration;
import java.util.Collections;

/** The main screen's jobs: privacy dialog, difficulty, category pager, long presses, exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to tell the check mark from the empty box
public class MainScreenTest {

    /**
     * Without this reset, a privacy answer, a purchase or a changed link left by an earlier test
     * would change what the next launch shows.
     */
    @Before
    public void reset() {
        MainActivity.sharedPreference_never = null;
        MainActivity.isBuy = false;
        MyConstant.youtubeLink = "https://www.youtube.com/watch?v=VIDEO_ID";
    }

    @Test
    public void privacyDialogShowsUntilYes() {
        MainActivity main = StartApp.launch();
        // The privacy dialog is open straight after launch, before any answer.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // The policy link opens as a view intent started from the main screen.
        privacy.findViewById(R.id.link1).performClick();
        assertEquals("http://appstudio.example/privacy-policy/",
                shadowOf(main).getNextStartedActivity().getDataString());

        StartApp.leave(main); // left without Yes: it asks again
        main = StartApp.launch();
        Dialog again = ShadowDialog.getLatestDialog();
        // A different dialog object proves that the relaunch built and showed a new one.
        assertNotEquals(privacy, again);
        assertTrue(again.isShowing());
        // Yes closes the dialog, and the answer must survive into later launches.
        again.findViewById(R.id.dialogbtn_yes).performClick();
        assertFalse(again.isShowing());

        StartApp.leave(main);
        StartApp.launch();
        // The latest dialog is still the answered one, so the third launch showed none.
        assertEquals(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mainMusicIsReleasedOnReturnAndOnCloseEvenWhenItFailedToLoad() {
        ActivityController<MainActivity> controller = StartApp.launchController();
        MediaPlayer music = controller.get().mainMusicPlayer;
        // Pause and resume must leave the first player in END, its released state, and closing
        // must release the player made for the resume.
        controller.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        music = controller.get().mainMusicPlayer;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

        MainActivity main = controller.get();
        // Registering an exception for the music resource's data source makes loading fail; the
        // field stays null and closing must still succeed.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://" + main.getPackageName()
                + "/" + R.raw.mr_sunny_face1), new IOException("no audio device"));
        controller = StartApp.launchController();
        assertNull(controller.get().mainMusicPlayer);
        controller.pause().stop().destroy();
    }

    @Test
    public void difficultyMovesTheMarkIsKeptAndSizesTheGame() throws Exception {
        MainActivity main = StartApp.launch();
        // The mark moves to medium once the layout has settled.
        main.findViewById(R.id.medium).performClick();
        StartApp.settle();
        assertMarks(main, MyConstant.TYPE_MEDIUM);

        // After a relaunch the mark is still on medium, so the choice was stored.
        StartApp.leave(main);
        main = StartApp.launch();
        StartApp.settle();
        assertMarks(main, MyConstant.TYPE_MEDIUM);

        ViewPager pager = main.findViewById(R.id.viewPager);
        View page = null;
        // The forest page is found by its name text, not by its child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView name = pager.getChildAt(i).findViewById(R.id.category_name);
            if (name.getText().toString().equals(main.getString(R.string.forest))) page = pager.getChildAt(i);
        }
        // Clicking the page starts WildAnimals; building it from that same intent lets it see what
        // the main screen passed.
        page.performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(WildAnimals.class.getName(), game.getComponent().getClassName());
        WildAnimals wild = Robolectric.buildActivity(WildAnimals.class, game).setup().get();
        TableLayout table = wild.mainTable; // the card grid, built inside the layout's TableRow03
        int cards = 0;
        // Cells are counted over all rows of the table, so only the total matters, not the grid's
        // shape.
        for (int r = 0; r < table.getChildCount(); r++) cards += ((TableRow) table.getChildAt(r)).getChildCount();
        assertEquals("medium is a 4 by 3 grid", 12, cards);
    }

    @Test
    public void storedDifficultyChecksItsMark() throws Exception {
        // -1: nothing stored yet, which reads as easy. (Medium: the test above.)
        for (int type : new int[]{-1, MyConstant.TYPE_HARD, MyConstant.TYPE_EASY}) {
            // Nothing is saved on the -1 pass, so that launch finds no stored difficulty.
            if (type >= 0) new SharedPreference("pref_name_game_type", "pref_key_game_type")
                    .saveGameType(RuntimeEnvironment.getApplication(), type);
            MainActivity main = StartApp.launch();
            StartApp.settle();
            // Math.max maps the -1 pass to TYPE_EASY; assertMarks compares each type with
            // positions 0, 1 and 2 of the easy, medium and hard images.
            assertMarks(main, Math.max(type, MyConstant.TYPE_EASY));
            StartApp.leave(main);
        }
    }

    /** The one checked image, told from the empty boxes by its middle pixel. */
    private static void assertMarks(MainActivity main, int type) {
        Bitmap check = BitmapFactory.decodeResource(main.getResources(), R.drawable.check);
        // The middle pixel of the check drawable is the reference; a box counts as checked only
        // when its own middle pixel equals it.
        int checked = check.getPixel(check.getWidth() / 2, check.getHeight() / 2);
        int[] ids = {R.id.easy, R.id.medium, R.id.hard};
        // Only the image at the type's position may match. For example, type 1 means medium
        // matches while easy and hard differ.
        for (int t = 0; t < 3; t++) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(ids[t])).getDrawable()).getBitmap();
            int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            assertEquals("difficulty " + t + " for stored " + type, t == type, middle == checked);
        }
    }

    @Test
    public void pagerArrowsSwipesDotsAndBackground() {
        MainActivity main = StartApp.launch();
        ViewPager pager = main.findViewById(R.id.viewPager);
        View left = main.findViewById(R.id.btnLeft), right = main.findViewById(R.id.btnRight);
        // Backgrounds in page order, so page n must show backgrounds[n].
        int[] backgrounds = {R.drawable.forest, R.drawable.farm, R.drawable.birds, R.drawable.vehicles,
                R.drawable.alphabets, R.drawable.numbers, R.drawable.fruits, R.drawable.vegetables, R.drawable.toys};
        assertPage(main, 0, backgrounds);
        // The left arrow is hidden on the first page and must be visible on every later one.
        assertEquals(View.INVISIBLE, left.getVisibility());
        for (int page = 1; page < 9; page++) {
            right.performClick();
            settle(pager);
            assertPage(main, page, backgrounds);
            assertEquals(View.VISIBLE, left.getVisibility());
        }
        // Eight right clicks reach page 8, the last, where the right arrow is hidden.
        assertEquals(View.INVISIBLE, right.getVisibility());
        swipe(pager, +0.6f); // finger to the right: back a page
        assertPage(main, 7, backgrounds);
        assertEquals(View.VISIBLE, right.getVisibility());
        // The opposite swipe returns to the last page.
        swipe(pager, -0.6f);
        assertPage(main, 8, backgrounds);
        // Eight left clicks walk back from page 8 to page 0, settling after each.
        for (int page = 7; page >= 0; page--) {
            left.performClick();
            settle(pager);
        }
        assertPage(main, 0, backgrounds);
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    private static void assertPage(MainActivity main, int page, int[] backgrounds) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        LinearLayout dots = main.findViewById(R.id.SliderDots);
        for (int i = 0; i < dots.getChildCount(); i++) {
            Drawable dot = ((ImageView) dots.getChildAt(i)).getDrawable();
            // Only the dot at the current page is made from the active-dot drawable; every other
            // dot uses the inactive one.
            assertEquals(i == page ? R.drawable.active_dot : R.drawable.non_active_dots, shadowOf(dot).getCreatedFromResId());
        }
        // The top layout's background follows the page and is checked by the resource it was
        // created from.
        Drawable background = main.findViewById(R.id.topll).getBackground();
        assertEquals(backgrounds[page], shadowOf(background).getCreatedFromResId());
    }

    /** A device draws frames while the page scrolls; the frame after the scroll's end lands it. */
    private static void settle(ViewPager pager) {
        // 700 ms of main-looper time lets the page's scroll animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        pager.computeScroll();
    }

    private static void swipe(ViewPager pager, float widths) {
        long t = SystemClock.uptimeMillis();
        // Example: on a 1000-pixel-wide pager, widths +0.6 gives dx 600, so each of the ten moves
        // steps 60 pixels from the middle and the up event lands 600 pixels right of the down.
        float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f, dx = widths * pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart give a steady drag before the up event at 110 ms.
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y, 0));
        settle(pager);
    }

    @Test
    public void longPressesOpenTheirPagesShortPressesHint() {
        MainActivity main = StartApp.launch();
        // Each case holds a button id as text and the link its long press must open; null marks
        // the settings button, which opens SettingsActivity instead.
        String[][] cases = {
                {"" + R.id.btnMoreapps, "http://play.google.com/store/search?q=Example Publisher"},
                {"" + R.id.btnRate, "http://play.google.com/store/apps/details?id=com.mimelix.memory.animals"},
                {"" + R.id.btnYoutube, MyConstant.youtubeLink},
                {"" + R.id.settings, null}};
        for (String[] c : cases) {
            View button = main.findViewById(Integer.parseInt(c[0]));
            // A short press starts nothing and only shows the long-press hint toast.
            button.performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals(main.getString(R.string.long_press), ShadowToast.getTextOfLatestToast());
            // Clearing the toast lets the check after the long press see only what that press did.
            ShadowToast.reset();
            button.performLongClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (c[1] != null) {
                // The long press opens its link as a view intent whose data is exactly the
                // expected string.
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(c[1], opened.getData().toString());
            } else {
                assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
            }
            // A long press shows no toast.
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void exitDialogButtonsAndItsAdUntilAdRemovalIsBought() {
        MainActivity main = StartApp.launch();
        // Back press starts CustomDialog as an activity, and the exit button must start the same
        // component.
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomDialog.class.getName(), exit.getComponent().getClassName());
        main.findViewById(R.id.btnExit).performClick();
        assertEquals(exit.getComponent(), shadowOf(main).getNextStartedActivity().getComponent());

        CustomDialog dialog = Robolectric.buildActivity(CustomDialog.class, exit).setup().get();
        // Idling lets the dialog fill its ad placeholder; one child means an ad was added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildCount());
        dialog.findViewById(R.id.btn_yes).performClick();
        Intent home = shadowOf(dialog).getNextStartedActivity();
        // Yes sends the user to the home screen and finishes the dialog.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(dialog.isFinishing());

        dialog = Robolectric.buildActivity(CustomDialog.class, exit).setup().get();
        dialog.findViewById(R.id.btn_no).performClick();
        assertTrue(dialog.isFinishing());
        // No only finishes, starting nothing.
        assertNull(shadowOf(dialog).getNextStartedActivity());

        dialog = Robolectric.buildActivity(CustomDialog.class, exit).setup().get();
        dialog.findViewById(R.id.btn_more).performClick();
        // More opens the store search page as a view intent.
        assertEquals("market://search?q=pub:Example Publisher", shadowOf(dialog).getNextStartedActivity().getDataString());

        // Ad removal bought: the purchase flow ends, the main screen resumes, and the exit dialog has no ad.
        main.billingManager.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase()));
        // Leaving and resuming the main screen lets it act on the purchase before the exit dialog
        // is opened again.
        StartApp.leave(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        main.findViewById(R.id.btnExit).performClick();
        dialog = Robolectric.buildActivity(CustomDialog.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With ad removal bought, the placeholder stays empty even after idling.
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    private static Purchase purchase() {
        // A JSONException becomes an AssertionError so test methods need not declare it; the
        // purchase has state 1 and no acknowledged field.
        try {
            return new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
