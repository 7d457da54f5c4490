/*
 * Checks that the first-run cling's OK button removes the overlay and records the dismissal in the
 * launcher's preferences, so a newly started launcher does not show it.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class FirstRunClingTest {
    @Test
    public void okDismissesTheClingForGood() throws InterruptedException {
        Launcher launcher = TestApps.startLauncher();
        assertNotNull(launcher.findViewById(R.id.cling_dismiss));

        launcher.findViewById(R.id.cling_dismiss).performClick();
        // The cling is removed after a 300 ms fade, so the looper is advanced before checking the
        // view is gone.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(launcher.findViewById(R.id.cling_dismiss));
        // The dismissed flag may be written after the click returns, so it is polled for up to 50
        // x 20 ms, one second, before the assert.
        for (int i = 0; i < 50 && !Launcher.getPrefs(launcher).getBoolean("cling_gel.workspace.dismissed", false); i++) {
            Thread.sleep(20);
        }
        assertTrue(Launcher.getPrefs(launcher).getBoolean("cling_gel.workspace.dismissed", false));

        // A new launcher reads the stored flag and must not add the cling again.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        assertFalse(again.findViewById(R.id.cling_dismiss) != null);
    }
}
