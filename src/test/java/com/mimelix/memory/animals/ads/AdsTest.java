/*
 * Checks the ad views on the game screens, the exit dialog and the results screen, and the
 * interstitial shown after a game. It also provides helpers that PromotionTest reuses.
 * playGameAndLeave pauses MainActivity, runs a game screen, backs out of it and resumes
 * MainActivity, so whatever the main screen does on its return happens before the caller checks.
 * interstitialsShown counts over every dialog shown so far in the test, so callers compare counts
 * from before and after.
 */
package com.mimelix.memory.animals.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mimelix.memory.animals.CustomDialog;
import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.StartApp;
import com.mimelix.memory.animals.constants.MyConstant;
import com.mimelix.memory.animals.game.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Banners on the game screens, native ads on the exit dialog and results screen, the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Clears the promotion and ad state that lives in statics. */
    public static void resetAdState() {
        // These fields are static and outlive a test, so each one is reset to its empty value.
        AdManager.promoteMain = null;
        AdManager.promoteAppName = null;
        AdManager.promoteLink = null;
        AdManager.promoteCode = 0;
        MainActivity.isBuy = false;
        MyConstant.showNewApp = false;
        MyConstant.showInterstitial = false;
    }

    /** How many interstitials (the stand-in's full-screen "Ad" dialog) have been shown. */
    public static long interstitialsShown() {
        // Counts every dialog shown so far whose content view's first child is a TextView reading
        // "Ad"; the count only grows within a test.
        return ShadowDialog.getShownDialogs().stream().map(d -> d.findViewById(android.R.id.content))
                .filter(v -> ((ViewGroup) v).getChildAt(0) instanceof TextView
                        && "Ad".contentEquals(((TextView) ((ViewGroup) v).getChildAt(0)).getText()))
                .count();
    }

    /** Opens the game of the pager's first page and leaves it with Back (its intent for MainActivity taken). */
    public static Activity playGameAndLeave(ActivityController<MainActivity> main) throws Exception {
        ViewPager pager = main.get().findViewById(R.id.viewPager);
        // Clicks the main view of the pager's first child, which starts that page's game.
        pager.getChildAt(0).findViewById(R.id.main).performClick();
        Intent game = shadowOf(main.get()).getNextStartedActivity();
        // The main screen is paused as the system would do once the game covers it; resuming it
        // later triggers its on-return work.
        main.pause();
        Activity played = Robolectric.buildActivity(
                Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class), game).setup().get();
        // Lets the game's posted work run, such as loading an interstitial, before Back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        played.onBackPressed();
        // Takes the game's intent back to MainActivity off its queue, so callers reading the
        // game's started intents do not see it.
        shadowOf(played).getNextStartedActivity();
        main.resume();
        // Runs what the resumed main screen posted, such as showing an interstitial or starting
        // NewApp, before callers check.
        shadowOf(Looper.getMainLooper()).idle();
        return played;
    }

    /** The exit dialog (opened by the exit button) and the results screen, once their ads had time to load. */
    public static List<Activity> nativeAdScreens(MainActivity main) {
        // The exit button starts CustomDialog as an activity, built here from that intent.
        main.findViewById(R.id.btnExit).performClick();
        Activity dialog = Robolectric.buildActivity(CustomDialog.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The results screen is built without an intent.
        Activity star = Robolectric.buildActivity(StarActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return Arrays.asList(dialog, star);
    }

    @Before
    public void reset() {
        resetAdState();
    }

    @Test
    public void everyGameScreenShowsABanner() {
        StartApp.launch();
        for (Class<? extends Activity> screen : Arrays.asList(WildAnimals.class, FarmAnimals.class,
                BirdsActivity.class, VehiclesActivity.class, AlphabetsActivity.class, NumbersActivity.class,
                FruitMatchActivity.class, VegetablesActivity.class, ToysActivity.class,
                ShadowMatchingActivity.class, Find_Items_Activity.class)) {
            FrameLayout top = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.adViewTop);
            // The banner must be the first child of the adViewTop frame; the screen's class name
            // is the failure message.
            assertTrue(screen.getSimpleName(), top.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void exitDialogAndResultsScreenShowANativeAd() {
        for (Activity screen : nativeAdScreens(StartApp.launch())) {
            ViewGroup holder = screen.findViewById(R.id.fl_adplaceholder);
            assertTrue(holder.getChildAt(0) instanceof NativeAdView);
        }
    }

    @Test
    public void interstitialLoadedInAGameShowsOnceBackOnTheMainScreen() throws Exception {
        ActivityController<MainActivity> main = StartApp.launchController();
        playGameAndLeave(main);
        assertEquals(1, interstitialsShown());
        // A second pause and resume must not show the interstitial again; it stays at one.
        main.pause().resume();
        assertEquals(1, interstitialsShown());
    }
}
