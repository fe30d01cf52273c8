// Stand-in for Google Mobile Ads' InterstitialAd: a load delivers a house ad (posted); show opens a full-screen "Ad" dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {

    /**
     * The context, ad unit id and request are ignored, and the callback's onAdFailedToLoad is
     * never called.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                TextView label = new TextView(activity);
                label.setText("Ad");
                label.setGravity(Gravity.CENTER);
                label.setBackgroundColor(Color.LTGRAY);
                label.setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(label);
                dialog.show();
            }
        }));
    }

    public abstract void show(Activity activity);
}
