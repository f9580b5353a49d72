// Stand-in for the Google Mobile Ads SDK (see MobileAds).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        // This headline is built from the ad unit id, not supplied with the ad.
        return "Native ad " + adUnitId;
    }

    void open() {
        adListener.onAdOpened();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
