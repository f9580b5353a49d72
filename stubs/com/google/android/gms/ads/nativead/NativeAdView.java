// Stand-in for the Google Mobile Ads SDK (see MobileAds).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A click on this view opens the ad that is set. */
    public void setCallToActionView(View view) {
        view.setOnClickListener(v -> nativeAd.open());
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
