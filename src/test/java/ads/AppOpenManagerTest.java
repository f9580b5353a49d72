/*
 * Tests the launch app-open manager held by App. Opening the launcher activity loads an ad and
 * shows it once over that activity, which sets App.onCreatedShowed. Closing it and asking again in
 * the same launch shows nothing more, and a no-ads purchase stored beforehand stops the show. When
 * an older activity is destroyed first, the newer one owns the dialog.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.unity3d.player.App;
import com.unity3d.player.Launcher;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Before
    public void newLaunch() {
        // The flag is static and lasts as long as the process; each test is a launch of its own.
        App.onCreatedShowed = false;
    }

    @Test
    public void launchAdShowsOverTheActivityWhenItLoadsAndOnlyOnceALaunch() {
        Activity activity = Launcher.open();

        // The launch ad is shown as a Dialog, so the latest recorded dialog is that ad.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertSame(activity, ad.getOwnerActivity());
        assertTrue(App.onCreatedShowed);

        // cancel dismisses the ad as a back press would; idle runs the dismiss callback and the
        // next ad request's answer.
        ad.cancel();
        Launcher.idle();
        // A second request in the same launch must not show anything: one shown dialog stays the
        // total.
        App.appOpenManager.showAdIfAvailable();
        Launcher.idle();

        // The manager still holds an ad, so only the show was refused.
        assertTrue(App.appOpenManager.isAdAvailable());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void storedNoAdsPurchaseShowsNoLaunchAd() {
        // commit writes the flag synchronously, so it is in place before the activity opens and
        // the manager reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("NoAdsAS", true).commit();

        Launcher.open();

        // The ad still loads; only the show is skipped, so no dialog is recorded.
        assertTrue(App.appOpenManager.isAdAvailable());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void launchAdShowsOverTheNewerActivityWhenAnOlderOneIsDestroyedFirst() {
        ActivityController<UnityPlayerActivity> older = Robolectric.buildActivity(UnityPlayerActivity.class).create();
        // Unlike the older activity, this one is also started, and the older one is destroyed only
        // after that.
        Activity newer = Robolectric.buildActivity(UnityPlayerActivity.class).create().start().get();
        older.destroy();
        Launcher.idle();

        assertSame(newer, ShadowDialog.getLatestDialog().getOwnerActivity());
    }
}
