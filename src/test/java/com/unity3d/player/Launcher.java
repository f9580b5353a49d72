/*
 * Finds the launcher activity the way Android does, through the launch intent that Robolectric's
 * package manager builds from the manifest. It loads that class, drives it through setup with the
 * launch intent, and then drains the main looper so that posted work, such as ad answers, has run
 * before the activity is returned.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the launcher activity that the manifest declares, as Android does, and runs the work queued so far. */
public final class Launcher {
    private Launcher() {}

    public static Activity open() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line then throws NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> activity =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible in order, as a real launch
            // would.
            Activity opened = Robolectric.buildActivity(activity, launch).setup().get();
            idle();
            return opened;
        } catch (ClassNotFoundException e) {
            // A class named in the manifest but missing from the test classpath fails the calling
            // test.
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        // Runs every task queued on the main looper that is due, including tasks those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
