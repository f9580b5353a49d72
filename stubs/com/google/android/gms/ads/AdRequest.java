// Stand-in for the Google Mobile Ads SDK (see MobileAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /**
     * The stand-in's ad server: answers later, on the main looper, with an ad, or with a
     * LoadAdError when the device has no network connection at that time.
     */
    public void answer(Context context, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            // Any connected network yields an ad here, while the SDK can also fail a request for
            // other reasons, such as no fill.
            if (network != null && network.isConnected()) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No network connection"));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
