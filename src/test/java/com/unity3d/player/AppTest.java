/*
 * Checks that Robolectric starts the manifest's application as App and that three observers are
 * registered on the process lifecycle. After the launcher activity opens and the queued work runs,
 * all three app-open managers must hold an ad.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void theManifestsAppStartsTheThreeAppOpenManagersEachWithItsFirstAd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // One observer on the process lifecycle for each app-open manager, as the test name says.
        assertEquals(3, ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount());

        Launcher.open();

        assertTrue(App.appOpenManager.isAdAvailable());
        assertTrue(App.appOpenManagerResume.isAdAvailable());
        assertTrue(App.appOpenManagerResume2.isAdAvailable());
    }
}
