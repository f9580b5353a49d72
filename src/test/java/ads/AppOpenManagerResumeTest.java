/*
 * Tests the two resume app-open managers held by App. Each one shows its held ad as a dialog owned
 * by the current activity, and once the user cancels that dialog it holds a new ad again. Further
 * tests check that shows made before any activity fail without blocking later shows, and that an
 * older activity destroyed first does not become the owner. A load made without a network holds
 * nothing, and the next show request loads again.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.unity3d.player.App;
import com.unity3d.player.Launcher;
import com.unity3d.player.UnityPlayerActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerResumeTest {
    @Test
    public void eachResumeAdShowsItsHeldAdAndHoldsTheNextAfterTheUserClosesIt() {
        Activity activity = Launcher.open();

        showBothAndClose(activity);
    }

    @Test
    public void aShowThatFailsDropsTheAdAndAnOlderActivityDestroyedFirstLeavesTheNewerOne() {
        Launcher.idle();
        // No activity has started yet, so these shows fail.
        assertTrue(App.appOpenManagerResume.showAdIfAvailable());
        assertTrue(App.appOpenManagerResume2.showAdIfAvailable());
        // Created but not started, this older activity is destroyed after the newer one opens, and
        // the newer one must still own the dialogs shown next.
        ActivityController<UnityPlayerActivity> older = Robolectric.buildActivity(UnityPlayerActivity.class).create();
        Activity newer = Launcher.open();
        older.destroy();

        showBothAndClose(newer);
    }

    private static void showBothAndClose(Activity on) {
        showAndClose(on, App.appOpenManagerResume::showAdIfAvailable, App.appOpenManagerResume::isAdAvailable);
        showAndClose(on, App.appOpenManagerResume2::showAdIfAvailable, App.appOpenManagerResume2::isAdAvailable);
    }

    private static void showAndClose(Activity on, BooleanSupplier show, BooleanSupplier held) {
        assertTrue(show.getAsBoolean());
        // The ad is shown as a Dialog, so the latest dialog Robolectric recorded is the one just
        // shown.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertSame(on, ad.getOwnerActivity());

        // cancel dismisses the dialog as a back press would; idle then runs the queued dismiss
        // callback and the answer to the new ad request.
        ad.cancel();
        Launcher.idle();

        assertFalse(ad.isShowing());
        // After the close, the manager holds a fresh ad again.
        assertTrue(held.getAsBoolean());
    }

    @Test
    public void aFailedLoadHoldsNoAdAndTheNextCallAsksAgain() {
        // Removing the active network makes every ad request answer with a failure; the connected
        // info is kept so it can be restored later.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);

        Launcher.open();

        assertFalse(App.appOpenManager.isAdAvailable());
        assertFalse(App.appOpenManagerResume2.isAdAvailable());
        // With nothing held, the call answers false and asks for a new ad.
        assertFalse(App.appOpenManagerResume.showAdIfAvailable());
        network.setActiveNetworkInfo(connected);
        // The request started by that call answers here, after the network is back, so an ad is
        // held again.
        Launcher.idle();
        assertTrue(App.appOpenManagerResume.isAdAvailable());
    }
}
