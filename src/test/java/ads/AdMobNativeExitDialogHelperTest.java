/*
 * Tests the exit-dialog helper in the opened launcher activity, where ad answers arrive only when
 * the main looper is idled. Each test opens the game, builds a helper and gives it a listener that
 * records OnNativeOpened. The tests then check how loading, showing, clicking the ad, back
 * presses, closeAd and the exit button change isShowed and the activity.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.Launcher;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobNativeExitDialogHelperTest {
    /**
     * Callbacks in the order they arrive; only OnNativeOpened is recorded.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private AdMobNativeExitDialogHelper helper;

    @Before
    public void openTheGame() {
        activity = Launcher.open();
        helper = new AdMobNativeExitDialogHelper(activity);
        helper.setInterstitialHelperInterface(new AdMobNativeExitDialogHelper.InterstitialHelperInterface() {
            @Override
            public void ImageUseInterstitialFinished() {}

            @Override
            public void OnNativeOpened() {
                calls.add("OnNativeOpened");
            }

            @Override
            public void InterstitialClosed() {}
        });
    }

    @Test
    public void loadedExitDialogShowsOpensItsAdAndClosesOnBack() {
        helper.LoadAllInterstititalsOnStart();
        // The load answers on the main looper, so nothing is held until idle runs that answer.
        Launcher.idle();

        assertTrue(helper.CallInterstitial(activity, ""));
        assertTrue(helper.isShowed());
        // The lookup goes through native_exit_dialog because the layout holds two native ad views,
        // each with its own ad_call_to_action.
        activity.findViewById(R.id.native_exit_dialog).findViewById(R.id.ad_call_to_action).performClick();
        assertEquals(List.of("OnNativeOpened"), calls);

        // The first back press closes the showing dialog and answers true; the second finds
        // nothing showing and answers false.
        assertTrue(helper.onBackPressed());
        assertFalse(helper.isShowed());
        assertFalse(helper.onBackPressed());
    }

    @Test
    public void callBeforeAnyLoadAnswersFalseStartsOneAndCloseAdHidesIt() {
        // With nothing loaded, the call answers false, and the load it starts is reported by
        // isLoading until idle delivers the ad.
        assertFalse(helper.CallInterstitial(activity, ""));
        assertTrue(helper.isLoading());
        Launcher.idle();

        assertTrue(helper.CallInterstitial(activity, ""));
        // closeAd hides the dialog, so a later back press has nothing to close.
        helper.closeAd();
        assertFalse(helper.isShowed());
        assertFalse(helper.onBackPressed());
    }

    @Test
    public void exitButtonFinishesTheActivity() {
        helper.LoadAllInterstititalsOnStart();
        Launcher.idle();
        helper.CallInterstitial(activity, "");

        activity.findViewById(R.id.exit_button).performClick();

        assertTrue(activity.isFinishing());
    }
}
