/*
 * Holds at most one loaded native ad and shows it over the game. LoadNativeAd asks the ad loader,
 * which answers later; a loaded ad is stored and reported through the listener interface.
 * ShowInterstitial binds that ad to the ad view, drops the stored reference, makes the view
 * visible and reports the show, and the close button or CloseInterstititial hides it again.
 * setAdMobNativeFullScreenInterface must run before any load, show or close, because each of these
 * calls the listener directly.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.player.R;

/**
 * A native ad shown over the game with a close button, hidden until shown. A loaded ad waits
 * until ShowInterstitial() binds it; once shown it is used up.
 */
public class AdMobNativeFullScreenInterstitial extends FrameLayout {
    /**
     * Set by ShowInterstitial and cleared by CloseInterstititial; callers read it directly to
     * learn whether the ad is up.
     */
    public boolean showed = false;
    /**
     * Set by LoadNativeAd; the exit dialog subclass finishes this activity.
     */
    protected Activity activity;
    private AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    /**
     * The loaded but not yet shown ad, or null when none is waiting.
     */
    private NativeAd nativeAd;
    private final NativeAdView nativeAdView;

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.native_fullscreen_interstitial);
    }

    /**
     * The layout must contain native_ad_view, ad_call_to_action and close_button, or findViewById
     * returns null and the next line throws.
     */
    protected AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        inflate(context, layout, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        // Registers the call-to-action view with the ad view, so a click on it reaches the bound
        // ad and comes back as onAdOpened through the AdListener set in LoadNativeAd.
        nativeAdView.setCallToActionView(findViewById(R.id.ad_call_to_action));
        findViewById(R.id.close_button).setOnClickListener(v -> CloseInterstititial());
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // A later load replaces an ad that was never shown.
                    nativeAd = ad;
                    adMobNativeFullScreenInterface.onInterstitialLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    /**
     * Precondition: isNativeAdLoaded() is true. With no stored ad, the getHeadline call on the
     * next line throws NullPointerException.
     */
    public void ShowInterstitial() {
        ((TextView) findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        nativeAdView.setNativeAd(nativeAd);
        // Clearing the stored ad makes isNativeAdLoaded false, so each loaded ad is shown once and
        // the next show needs a new load.
        nativeAd = null;
        setVisibility(VISIBLE);
        showed = true;
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    /** Reports onInterstitialClosed only when it was showing, so a call from that callback ends. */
    public void CloseInterstititial() {
        boolean wasShowing = showed;
        setVisibility(GONE);
        showed = false;
        if (wasShowing) {
            adMobNativeFullScreenInterface.onInterstitialClosed();
        }
    }

    /**
     * Reads the view's own visibility rather than showed; ShowInterstitial and CloseInterstititial
     * change both together.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialFailedToLoad();

        void onInterstitialLoaded();

        void onInterstitialClosed();

        void OnNativeOpened();

        void onInterstitalShown();
    }
}
