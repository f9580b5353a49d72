/*
 * Runs the ad layer once in the order a game session would and prints each outcome. It opens App
 * and its launcher activity, then asks for a resume ad. Next, an exit-dialog helper and a
 * full-screen native helper each load, wait for the main looper to deliver the ad, and are asked
 * to show. The calls run in sequence on one activity, so each step sees the ads that the previous
 * idle delivered.
 */
package com.unity3d.player;

import android.app.Activity;

import ads.AdMobNativeExitDialogHelper;
import ads.InterstitialHelperNativeAdOnly;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, kept out of the test suite: opens the launcher activity under Robolectric, then plays
 * the Unity game's part by calling this layer as its scripts would. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Activity activity = Launcher.open();
        System.out.println("Started " + activity.getApplication().getClass().getSimpleName()
                + " with " + activity.getClass().getSimpleName());
        // The launch already idled, so the resume manager holds its first ad when this asks.
        System.out.println("Resume ad shown: " + App.appOpenManagerResume.showAdIfAvailable());

        AdMobNativeExitDialogHelper exitDialog = new AdMobNativeExitDialogHelper(activity);
        exitDialog.LoadAllInterstititalsOnStart();
        // The load answers only when the looper runs, so CallInterstitial before this would find
        // nothing loaded.
        Launcher.idle();
        // String concatenation evaluates left to right, so isShowed is read after CallInterstitial
        // has run.
        System.out.println("Exit dialog shown: " + exitDialog.CallInterstitial(activity, "")
                + ", isShowed: " + exitDialog.isShowed());

        InterstitialHelperNativeAdOnly interstitial = new InterstitialHelperNativeAdOnly(activity);
        // The listener is set before the load, so the load's answer is printed through it.
        interstitial.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly.InterstitialHelperInterface() {
            @Override
            public void onAdLoaded() {
                System.out.println("Full-screen ad loaded");
            }

            @Override
            public void onAdLoadedFailed() {
                System.out.println("Full-screen ad failed to load");
            }

            @Override
            public void ImageUseInterstitialFinished() {}

            @Override
            public void OnNativeOpened() {}

            @Override
            public void InterstitialClosed() {}
        });
        interstitial.LoadAllInterstititalsOnStart();
        Launcher.idle();
        // The exit dialog is still showing over the same activity while this full-screen ad is
        // asked for.
        System.out.println("Full-screen ad shown: " + interstitial.CallInterstitial(activity, ""));
    }
}
