/*
 * Shows a native-ad exit dialog that is a view in the host activity's layout. Loading looks the
 * view up by id once, attaches a listener and asks the view to load an ad. Showing works only when
 * the view reports a loaded ad, and otherwise starts another load. When the dialog closes, the
 * listener drops the view reference, so the next load looks it up and attaches a listener again.
 * The activity passed in needs its content view set before loading, since the view is found with
 * findViewById.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class AdMobNativeExitDialogHelper {

    //----- Admob native
    AdMobNativeExitDialog adMobNativeFullScreenInterstitial;
    /**
     * Set true when CallInterstitial shows the dialog and false by closeAdmobNative; isShowed
     * reads the view's own flag instead of this one.
     */
    public boolean showed = false;
    InterstitialHelperInterface interstitialHelperInterface;
    public Activity activityInstance;
    /**
     * True from the moment a load is requested until the listener reports that the ad loaded or
     * failed.
     */
    public boolean isLoading = false;

    public AdMobNativeExitDialogHelper(Activity instance) {
        activityInstance = instance;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true and marks showed only if a loaded dialog was shown; if nothing is loaded it
     * starts a load and returns false, so a later call can succeed.
     */
    public boolean CallInterstitial(Activity instance, String ImageName) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            showed = true;
            return true;
        }

        return false;
    }
    /**
     * Before the first load has looked the view up, this does nothing and leaves showed unchanged.
     */
    public void closeAdmobNative()
    {
        if(adMobNativeFullScreenInterstitial!=null)
        {
            showed = false;
            adMobNativeFullScreenInterstitial.CloseInterstititial();
        }
    }
    /**
     * Reads the view's showed flag, not this helper's field, and gives false while no view is
     * held.
     */
    public boolean isShowed()
    {
        if(adMobNativeFullScreenInterstitial!=null)
        {
            return adMobNativeFullScreenInterstitial.showed;
        }
        else
        {
            return false;
        }

    }

    /**
     * With a null activity nothing happens and isLoading keeps its old value.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // Lookup and listener setup happen only while no view is held, so repeated loads reuse
            // one listener until onInterstitialClosed clears the reference.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {
                            isLoading = false;
                        Log.e("!!!!!", "onInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitialLoaded() {
                             isLoading = false;

                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Clearing the reference makes the next CallInterstitial find null, which
                        // sends it into a fresh load.
                        adMobNativeFullScreenInterstitial.CloseInterstititial();
                        adMobNativeFullScreenInterstitial = null;
                    }

                    @Override
                    public void OnNativeOpened() {
                        // The helper interface has to be set before the dialog opens, because it
                        // is called without a null check.
                        interstitialHelperInterface.OnNativeOpened();
                    }

                    @Override
                    public void onInterstitalShown() {

                    }
                });
            }
            // Set before LoadNativeAd, so a callback that reports right away clears the flag
            // instead of being overwritten by it.
            isLoading = true;

            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000001");
        }
    }


    /**
     * Shows the dialog only if the view exists and reports a loaded ad; otherwise it calls the
     * loader, which reuses or looks up the view, and returns false.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        } else {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }

    /**
     * Returns true when the back press closed a visible dialog, so the caller can skip its default
     * back handling.
     */
    public boolean onBackPressed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()) {
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return  true;
        } else {
            return  false;
        }
    }



    public void closeAd() {
        closeAdmobNative();
    }


    public interface InterstitialHelperInterface {
        void ImageUseInterstitialFinished();

        void OnNativeOpened();

        void InterstitialClosed();

    }


}
