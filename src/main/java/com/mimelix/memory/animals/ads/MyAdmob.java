/*
 * Keeps at most one loaded interstitial in a static field that every caller shares. createAd
 * starts an asynchronous load. On success it stores the ad, clears
 * MyConstant.isAdmobInterstialLoadFailed and runs the optional callback. On failure it sets that
 * flag and empties the field. showInterstitial takes the stored ad and empties the field before
 * showing it. Both methods return at once while the stored buy choice is above zero.
 */
package com.mimelix.memory.animals.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.constants.MyConstant;

/**
 * One interstitial: loaded by the game screens, shown once when the main screen comes back.
 * Nothing is loaded or shown once ad removal is bought.
 */
public class MyAdmob {
    private static InterstitialAd interstitialAd;

    public static void createAd(Activity activity, final Runnable onLoaded) {
        if (SharedPreference.getBuyChoise(activity) > 0) {
            return;
        }
        MobileAds.initialize(activity);
        InterstitialAd.load(activity, MyConstant.ADMOB_INTERSTITIAL_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        MyConstant.isAdmobInterstialLoadFailed = false;
                        if (onLoaded != null) {
                            onLoaded.run();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        MyConstant.isAdmobInterstialLoadFailed = true;
                        interstitialAd = null;
                    }
                });
    }

    public static void showInterstitial(Activity activity) {
        if (SharedPreference.getBuyChoise(activity) > 0 || interstitialAd == null) {
            return;
        }
        InterstitialAd ad = interstitialAd;
        // Emptying the field first means a repeated call finds null and returns, so each loaded ad
        // is shown at most once until another load succeeds.
        interstitialAd = null;
        ad.show(activity);
    }
}
