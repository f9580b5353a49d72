/*
 * Application subclass that, when the process starts, sets up Flurry analytics, initializes the
 * Google Mobile Ads SDK, creates three app-open ad managers and has each begin loading an ad, then
 * starts AppsFlyer attribution and logs an "open_app" event. The managers live in static fields so
 * other classes can reach them, but they stay null until this onCreate has run.
 */
package com.unity3d.player;

import ads.AppOpenManager;
import ads.AppOpenManagerResume;
import ads.AppOpenManagerResume2;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {
    public static AppOpenManager appOpenManager;
    public static AppOpenManagerResume appOpenManagerResume;
    public static AppOpenManagerResume2 appOpenManagerResume2;

    public static boolean onResumeFlag = false;
    public static boolean onCreatedShowed = false;

    @Override
    public void onCreate() {
        super.onCreate();

        FlurryAgent.Builder flurryBuilder =new FlurryAgent.Builder()
                .withDataSaleOptOut(false) //CCPA - Do Not Sell

                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.ERROR)
                .withPerformanceMetrics(FlurryPerformance.ALL);

        // BuildConfig here resolves to the same-package com.unity3d.player.BuildConfig, which
        // holds the SDK keys and ad unit IDs, not the app's generated BuildConfig.
        flurryBuilder.build(this, BuildConfig.flurry_key);

        // The completion callback is empty, and the ad fetches below start right away without
        // waiting for it.
        MobileAds.initialize(this, initializationStatus -> {});
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();

        appOpenManagerResume = new AppOpenManagerResume(this);
        appOpenManagerResume.fetchAd();

        appOpenManagerResume2 = new AppOpenManagerResume2(this);
        appOpenManagerResume2.fetchAd();

        // init must come before start; the null conversion listener means no attribution-data
        // callbacks are received.
        AppsFlyerLib.getInstance().init(BuildConfig.AppsFlyer_ID, null, this);
        AppsFlyerLib.getInstance().start(this, BuildConfig.AppsFlyer_ID, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.e("appsFlyer_test", "Launch sent successfully, got 200 response code from server");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("appsFlyer_test", "Launch failed to be sent:\n" +
                        "Error code: " + i + "\n"
                        + "Error description: " + s);
            }
        });
        AppsFlyerLib.getInstance().setDebugLog(true);
        // Log launch
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The same fixed content id is sent with every launch event.
        eventValue.put("af_content_id", "3456789");
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"open_app", eventValue);
    }
}
