/*
 * Keeps one landscape app open ad ready and shows it when a caller asks. Activity callbacks track
 * the foreground activity used for showing. fetchAd loads only while no ad is held, and after an
 * ad is dismissed or fails to show, the reference is cleared and the next ad is fetched, so one
 * stays ready. Unlike AppOpenManager, it does not show on load, reads no preferences or App flags,
 * and reports through its return value whether a show was requested.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.App;

public class AppOpenManagerResume implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000003";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    /**
     * An instance field, so it is independent of AppOpenManager's static flag; it is true only
     * between the SDK's shown and dismissed events.
     */
    private boolean isShowingAd = false;
    private Activity currentActivity;

    public AppOpenManagerResume(App myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * A true result means show() was requested; whether the ad actually appeared is reported later
     * through the content callbacks.
     */
    public boolean showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {
            Log.e("AdsTest453", "Will show ad.   resume");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManagerResume.this.appOpenAd = null;
                            isShowingAd = false;
                            // The reference is cleared before this call, so fetchAd's
                            // isAdAvailable check lets the new load start instead of returning
                            // early.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError){
                            // An ad that failed to show can't be shown again; drop it and fetch
                            // the next, as on dismissal.
                            AppOpenManagerResume.this.appOpenAd = null;
                            // Unlike dismissal, isShowingAd is not touched here, since the shown
                            // event never fired.
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // Attached before show() so that every event from this show reaches the callback.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);


            return true;

        } else {
            Log.e("AdsTest453", "On test.");

            fetchAd();
            // When an ad is on screen, it is still held, so this fetchAd returns at once and no
            // second load starts.
            return false;
        }
    }

    /**
     * Runs when the whole app moves to the foreground through ProcessLifecycleOwner; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TestNewAds123", "onStart");
    }

    /** Request an ad. */
    public void fetchAd() {
        Log.e("AdsLoaded123", "start");
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        Log.e("AdsLoaded123", "start2");

        // The callback is replaced on each fetch; the load result sets appOpenAd but never
        // triggers a show.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // Once stored, the next showAdIfAvailable call can show this ad.
                        AppOpenManagerResume.this.appOpenAd = ad;

                        Log.e("AdsLoaded123", "ggggg");
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure is only logged; appOpenAd stays null, so the next
                        // showAdIfAvailable call starts another load.
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("AdsLoaded123", "error: " + loadAdError.toString());
                    }
                };
        AdRequest request = getAdRequest();
        // Loads with the application context in landscape orientation; the result arrives through
        // loadCallback.
        AppOpenAd.load(
                this.myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, this.loadCallback);

        Log.e("AdsLoaded123", "end");
    }

    /** Creates and returns ad request. */

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method that checks if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }



    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume set the target, so shows go to the most recently foregrounded
        // activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }



    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity is destroyed, so other activities ending don't
        // drop the target.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
}
