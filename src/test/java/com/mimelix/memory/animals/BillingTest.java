/*
 * Each test launches MainActivity through StartApp and feeds purchase updates straight into its
 * billingManager. It then checks the outcome on the stored buy choice, the remove-ads and YouTube
 * buttons, the native ad placeholders, the game banner and the number of interstitials shown.
 * Billing statics and ad state are reset before every test, and billing again after, because they
 * outlive a single test.
 */
package com.mimelix.memory.animals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestBilling;
import com.mimelix.memory.animals.ads.AdsTest;
import com.mimelix.memory.animals.game.WildAnimals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The remove-ads purchase: its flow, what a reported purchase changes, its restore and its branches. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    public void reset() {
        TestBilling.reset();
        AdsTest.resetAdState();
    }

    /**
     * An owned purchase left behind would make any later launch restore ad removal.
     */
    @After
    public void disown() {
        TestBilling.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True once BillingManager has logged its cancelled-purchase message, which shows that a
     * launched purchase flow returned without buying.
     */
    private static boolean flowEnded() {
        return ShadowLog.getLogsForTag("BillingManager").stream()
                .anyMatch(log -> log.msg.startsWith("onPurchasesUpdated: Purchage Canceled"));
    }

    /**
     * Bought means a positive stored buy choice, the remove-ads button gone and the YouTube button
     * shown; not bought is the exact reverse.
     */
    private static void assertBought(MainActivity main, boolean bought) {
        assertEquals(bought, SharedPreference.getBuyChoise(main) > 0);
        assertEquals(bought ? View.GONE : View.VISIBLE, main.findViewById(R.id.btnRemoveAds).getVisibility());
        assertEquals(bought ? View.VISIBLE : View.GONE, main.findViewById(R.id.btnYoutube).getVisibility());
    }

    private static void assertNoNativeAd(MainActivity main) {
        for (Activity screen : AdsTest.nativeAdScreens(main)) {
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.fl_adplaceholder)).getChildCount());
        }
    }

    @Test
    public void longPressBuysAndAReportedPurchaseRemovesEveryAd() throws Exception {
        ActivityController<MainActivity> controller = StartApp.launchController();
        MainActivity main = controller.get();
        // The long press launches the flow, which ends cancelled here, so nothing is granted yet.
        main.findViewById(R.id.btnRemoveAds).performLongClick();
        idle();
        assertTrue(flowEnded());
        assertBought(main, false);

        // An OK result carrying an unacknowledged remove_ads purchase grants ad removal and
        // acknowledges it exactly once.
        main.billingManager.onPurchasesUpdated(TestBilling.result(BillingResponseCode.OK),
                Collections.singletonList(TestBilling.removeAds(false)));
        idle();
        assertBought(main, true);
        assertEquals(1, TestBilling.acknowledged());

        assertNoNativeAd(main);
        // After a game is played and left, the WildAnimals banner is hidden and no interstitial
        // has been shown.
        AdsTest.playGameAndLeave(controller);
        assertEquals(View.GONE, Robolectric.buildActivity(WildAnimals.class).setup().get()
                .findViewById(R.id.adViewTop).getVisibility());
        assertEquals(0, AdsTest.interstitialsShown());
    }

    @Test
    public void ownedPurchaseIsRestoredAtTheNextStart() throws Exception {
        // Owned and already acknowledged before launch, so start-up alone must restore ad removal.
        TestBilling.own(TestBilling.removeAds(true));
        MainActivity main = StartApp.launch();
        idle();
        assertBought(main, true);
        assertNoNativeAd(main);
    }

    @Test
    public void offlineLongPressOnlySaysThereIsNoConnection() {
        MainActivity main = StartApp.launch();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network makes the long press stop at the no-internet toast, before
        // any purchase flow starts.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        main.findViewById(R.id.btnRemoveAds).performLongClick();
        idle();
        assertEquals(main.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());
        assertFalse(flowEnded());
    }

    @Test
    public void onlyAnOkWithTheProductGrantsAndAnAcknowledgedOneIsNotAcknowledgedAgain() throws Exception {
        MainActivity main = StartApp.launch();
        // OK without a purchase list, a user cancel and an already-owned code each leave ad
        // removal off, even when the product is attached.
        Object[][] cases = {
                {BillingResponseCode.OK, null},
                {BillingResponseCode.USER_CANCELED, TestBilling.removeAds(false)},
                {BillingResponseCode.ITEM_ALREADY_OWNED, TestBilling.removeAds(false)},
        };
        for (Object[] c : cases) {
            main.billingManager.onPurchasesUpdated(TestBilling.result((Integer) c[0]),
                    c[1] == null ? null : Collections.singletonList((Purchase) c[1]));
            idle();
            assertBought(main, false);
        }
        // An acknowledged purchase is granted without another acknowledgement, so the counter
        // stays 0.
        main.billingManager.onPurchasesUpdated(TestBilling.result(BillingResponseCode.OK),
                Collections.singletonList(TestBilling.removeAds(true)));
        idle();
        assertBought(main, true);
        assertEquals(0, TestBilling.acknowledged());
    }
}
