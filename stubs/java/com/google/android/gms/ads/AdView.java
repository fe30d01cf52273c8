// Stand-in for Google Mobile Ads' AdView: a banner that shows a plain grey box saying "Ad", as high as its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null) {
            throw new IllegalStateException("The ad size must be set before loadAd is called.");
        }
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        int height = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        removeAllViews();
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(Color.LTGRAY);
    }
}
