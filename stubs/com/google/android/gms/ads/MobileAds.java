// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the members
// this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Answers the listener later, on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status here carries no adapter states, unlike the SDK's, which maps each adapter to
        // its status.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
