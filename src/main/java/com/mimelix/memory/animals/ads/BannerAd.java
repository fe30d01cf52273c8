/*
 * Creates an adaptive anchored banner sized to the screen width and loads it into a given
 * container. SetAD builds the AdView, replaces whatever the container holds, then sets the size
 * and requests an ad.
 */
package com.mimelix.memory.animals.ads;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.mimelix.memory.animals.constants.MyConstant;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAd {
    private Activity activity;

    public BannerAd(Activity activity) {
        this.activity = activity;
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.getDisplay().getRealMetrics(outMetrics);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, which the adaptive size call expects: 1080
        // px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Return the adaptive banner size based on the ad width
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void SetAD(FrameLayout ad_view_container){
        AdView adView = new AdView(activity);
        adView.setAdUnitId(MyConstant.BANNER_AD_ID);
        // Clearing first keeps a single banner in the container when SetAD runs again.
        ad_view_container.removeAllViews();
        ad_view_container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Size and unit id are both set before loadAd, as the ads library requires.
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
    }
}
