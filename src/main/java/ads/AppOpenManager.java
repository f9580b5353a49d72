/*
 * Loads and shows one landscape app open ad for the application. The constructor registers for
 * activity and process lifecycle events, and the activity callbacks keep currentActivity on the
 * latest started or resumed activity, which is where the ad is shown. fetchAd loads only while no
 * ad is held, and a successful load goes straight into showAdIfAvailable. Showing is skipped when
 * an ad is already on screen, the no-ads preference is set, or App.onCreatedShowed is true. After
 * a show request it sets App.onCreatedShowed, which blocks further shows from this method while it
 * stays true.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.App;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";
    /**
     * Null means no ad is ready, which is what isAdAvailable tests; the content callbacks set it
     * back to null once the ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    SharedPreferences sharedpreferences;
    private boolean createAppShowed = false;

    /**
     * Static, so it is shared by every instance of this class; it becomes true only when the SDK
     * reports the ad on screen.
     */
    private static boolean isShowingAd = false;

    /**
     * The activity the ad is shown over; it is null when none has started yet or after the tracked
     * one is destroyed.
     */
    private Activity currentActivity;

    /** Constructor. */
    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;
        // Registering here starts activity tracking as soon as the manager exists, before any ad
        // is requested.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        sharedpreferences =  myApplication.getApplicationContext().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE);
        // Read again on every call, so a change to the preference takes effect on the next call; a
        // missing key reads as false, so ads are allowed by default.
        boolean isNoAddsBought = sharedpreferences.getBoolean("NoAdsAS", false);
        Log.e("NoAdsBought", "NoAdsBought  "+isNoAddsBought );

        // All four checks must pass. For example, with an ad loaded, nothing showing and no-ads
        // false, but App.onCreatedShowed already true, control goes to the else branch, where
        // fetchAd returns at once because an ad is held.
        if (!isShowingAd && isAdAvailable() && isNoAddsBought == false && !App.onCreatedShowed ) {
            Log.e("AdsTest453", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            // No fetch starts here, so the next ad loads only when
                            // showAdIfAvailable or fetchAd is called again.
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError){
                            // An ad that failed to show can't be shown again; drop it as on dismissal.
                            AppOpenManager.this.appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // The callback is attached before show() so that the dismissal and failure events
            // reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            // Set as soon as show() is requested rather than in onAdShowedFullScreenContent, so it
            // changes even when showing later fails.
            App.onCreatedShowed = true;
            App.onResumeFlag = false;

        } else {
            Log.e("AdsTest453", "On test.");

            // fetchAd returns immediately if an ad is held, as when only the no-ads flag blocked
            // the show, so only a missing ad starts a load.
            fetchAd();

        }
    }

    /**
     * Runs on each app-wide ON_START from ProcessLifecycleOwner, when the app comes to the
     * foreground; it only logs and shows nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TestNewAds123", "onStart");
    }

    /** Request an ad. */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

         // A new callback is built on each call; since no failure handler is overridden, a failed
         // load leaves appOpenAd null until a later call starts another load.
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
                        // Stored before showAdIfAvailable runs so that its isAdAvailable check
                        // sees the new ad.
                        AppOpenManager.this.appOpenAd = ad;
                        // app open ad has loaded the content
                        if(!createAppShowed)
                        {
                            // If the show checks then fail, that call's else branch reaches
                            // fetchAd, which returns at once because an ad is now held.
                            showAdIfAvailable();
                        }

                        Log.e("AdsLoaded123", "ggggg");
                    }
                };
        AdRequest request = getAdRequest();
        // Uses the application as context; the result arrives only through loadCallback.
        AppOpenAd.load(
                this.myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, this.loadCallback);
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
        // Both start and resume update the target, so the ad appears over whichever activity came
        // to the foreground last.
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
        // Clears only the tracked activity, so destroying a background activity keeps the
        // foreground target.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
}
