/*
 * Shows a full-screen native ad that is a view in the host activity's layout. Loading looks the
 * view up by id once, attaches a listener that forwards load, failure, close and open events to
 * the helper interface, and asks the view to load an ad. Showing succeeds only when the view
 * reports a loaded ad and never starts a load itself, so new loads come only from
 * LoadAllInterstititalsOnStart. The view reference is kept after closing, so later loads reuse the
 * same view and listener.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class InterstitialHelperNativeAdOnly {

    //----- Admob native
    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;
    InterstitialHelperInterface interstitialHelperInterface;
    public Activity activityInstance;
    /**
     * True from a load request until the listener reports that the ad loaded or failed.
     */
    public boolean isLoading = false;

    public InterstitialHelperNativeAdOnly(Activity instance) {
        activityInstance = instance;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Requires a prior load, because the view field stays null until loading has looked the view
     * up.
     */
    public void closeNativeAdmob()
    {
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true only when a loaded ad was shown; on false, nothing is loaded here.
     */
    public boolean CallInterstitial(Activity instance, String ImageName) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        }

        return false;
    }


    private void loadNativeFullScreenInterstitial() {
        // With a null activity nothing is looked up, and isLoading keeps its old value.
        if (activityInstance != null) {
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
                // The listener calls the helper interface without null checks, so
                // setInterstitialHelperInterface must run before any load event arrives.
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                        interstitialHelperInterface.onAdLoadedFailed();
                            isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                        interstitialHelperInterface.onAdLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                             isLoading = false;

                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Unlike the exit dialog helper, the view reference is kept here, so the
                        // next load reuses the same view and listener.
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }

                    @Override
                    public void onInterstitalShown() {

                    }
                });
            }
            // Set before LoadNativeAd, so a callback that reports right away clears it rather than
            // being overwritten by it.
            isLoading = true;

            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000005");
        }
    }

    /**
     * A miss only returns false, because the caller decides when to load again.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        } else {

            return false;
        }
    }

    /**
     * True means a visible ad was closed and the back press was consumed.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return  true;
        } else {
            return  false;
        }
    }



    /**
     * onAdLoaded and onAdLoadedFailed report load results, while InterstitialClosed and
     * OnNativeOpened relay events from the view.
     */
    public interface InterstitialHelperInterface {
        void onAdLoaded();

        void onAdLoadedFailed();

        void ImageUseInterstitialFinished();

        void OnNativeOpened();

        void InterstitialClosed();

    }


}
