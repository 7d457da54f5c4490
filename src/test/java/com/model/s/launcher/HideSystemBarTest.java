/*
 * Checks that the launcher window asks for full screen exactly when the launcher's own status bar
 * preference is on.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideSystemBarTest {
    /**
     * Uses commit rather than apply so the value is stored before the launcher starts. Returns
     * only the FLAG_FULLSCREEN bit of the window flags, which is 0 when unset.
     */
    private static int fullscreen(boolean ownStatusBar) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_desktop_show_notification", ownStatusBar).commit();
        return TestApps.startLauncher().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    @Test
    public void launcherStatusBarHidesTheSystemOne() {
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, fullscreen(true));
        // without the launcher's status bar, the system one stays
        assertEquals(0, fullscreen(false));
    }
}
