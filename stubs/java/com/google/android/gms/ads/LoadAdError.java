// Stand-in for Google Mobile Ads' LoadAdError: the type of a failed load; the stand-in loads never fail.
package com.google.android.gms.ads;

public class LoadAdError {

    private LoadAdError() {
    }
}
