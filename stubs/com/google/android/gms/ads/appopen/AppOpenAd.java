// Stand-in for the Google Mobile Ads SDK (see MobileAds).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean used;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // The orientation argument is ignored here, while the SDK uses it to request an ad for
        // that orientation.
        adRequest.answer(context, () -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)),
                loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * Shows the ad as a full-screen dialog over the activity; the user closes it with back. Each ad
     * takes one show() call: a later one, like one without an activity, fails to show.
     */
    public void show(Activity activity) {
        if (used || activity == null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                    new AdError(0, used ? "The ad has already been shown" : "No activity"));
            used = true;
            return;
        }
        used = true;
        // The SDK opens its own ad activity; this stub shows a dialog owned by the given activity
        // instead.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOwnerActivity(activity);
        TextView text = new TextView(activity);
        text.setText("App open ad " + adUnitId);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> fullScreenContentCallback.onAdDismissedFullScreenContent());
        dialog.show();
        fullScreenContentCallback.onAdShowedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {}

        public void onAdFailedToLoad(LoadAdError loadAdError) {}
    }
}
