/*
 * Tests the full-screen native helper in the opened launcher activity, with ad answers arriving
 * when the main looper is idled. Each test opens the game, builds a helper and gives it a listener
 * that records every callback except ImageUseInterstitialFinished, so a test can compare the exact
 * sequence. One test loads, shows, clicks and closes the ad; the other takes the network away and
 * expects a failed load and no show.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import com.unity3d.player.Launcher;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperNativeAdOnlyTest {
    /**
     * Callback names in the order they arrive, compared whole with List.of.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private InterstitialHelperNativeAdOnly helper;

    @Before
    public void openTheGame() {
        activity = Launcher.open();
        helper = new InterstitialHelperNativeAdOnly(activity);
        helper.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly.InterstitialHelperInterface() {
            @Override
            public void onAdLoaded() {
                calls.add("onAdLoaded");
            }

            @Override
            public void onAdLoadedFailed() {
                calls.add("onAdLoadedFailed");
            }

            @Override
            public void ImageUseInterstitialFinished() {}

            @Override
            public void OnNativeOpened() {
                calls.add("OnNativeOpened");
            }

            @Override
            public void InterstitialClosed() {
                calls.add("InterstitialClosed");
            }
        });
    }

    @Test
    public void loadedAdShowsOpensAndClosesWithItsCloseButton() {
        helper.LoadAllInterstititalsOnStart();
        Launcher.idle();
        // The load answered once idle ran, and only with onAdLoaded.
        assertEquals(List.of("onAdLoaded"), calls);
        assertFalse(helper.isLoading());

        assertTrue(helper.CallInterstitial(activity, ""));
        // The lookup goes by the full-screen view's id because the layout also holds the exit
        // dialog, which has its own call-to-action and close views.
        View ad = activity.findViewById(R.id.native_fullscreen_interstitial);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The click on the call to action comes first, so OnNativeOpened must come before
        // InterstitialClosed in calls.
        ad.findViewById(R.id.ad_call_to_action).performClick();
        ad.findViewById(R.id.close_button).performClick();

        // The close button hides the view as well as reporting InterstitialClosed.
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(List.of("onAdLoaded", "OnNativeOpened", "InterstitialClosed"), calls);
    }

    @Test
    public void withNoNetworkTheLoadFailsAndNothingShows() {
        // With no active network, the ad request answers with a failure when idle runs.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        helper.LoadAllInterstititalsOnStart();
        Launcher.idle();

        assertEquals(List.of("onAdLoadedFailed"), calls);
        // No ad is held, so nothing shows and the call answers false.
        assertFalse(helper.CallInterstitial(activity, ""));
    }
}
