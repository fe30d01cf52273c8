// Stand-in for Google Mobile Ads' AdSize: an adaptive banner size, 50 to 90 dp high, for a width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(Math.max(50, Math.min(90, width / 8)));
    }
}
