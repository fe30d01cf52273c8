// Stand-in for Google Mobile Ads' AdLoader: every native load delivers one plain house ad, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;
import java.util.List;

public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(houseAd());
            }
        });
    }

    private static NativeAd houseAd() {
        NativeAd.Image image = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.LTGRAY);
            }
        };
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return "House ad";
            }

            @Override
            public String getBody() {
                return "A plain ad shown in place of a served one.";
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public String getAdvertiser() {
                return "Advertiser";
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(image);
            }

            @Override
            public NativeAd.Image getIcon() {
                return null;
            }
        };
    }

    public static class Builder {

        private NativeAd.OnNativeAdLoadedListener listener;

        /**
         * The context and ad unit id are dropped, whereas Google Mobile Ads uses the unit id to
         * choose which ads to request.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The listener is dropped, so its callbacks never run, unlike Google Mobile Ads, which
         * reports load failures to it.
         */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
