/*
 * Checks that the overview wallpaper button starts KKStoreTabHostActivity only once
 * SCALE_ANIMATION_DELAYED milliseconds have passed after the tap. One millisecond before the delay
 * nothing has started, and one millisecond later the activity has.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.model.s10.launcher.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OverviewButtonDelayTest {
    @Test
    public void overviewButtonActsOnlyAfterItsPressAnimation() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        // Clears anything started during startup so the null check sees only what the tap starts.
        shadowOf(launcher).clearNextStartedActivities();
        launcher.findViewById(R.id.wallpaper_button).performClick();
        // With a delay of D, idling D-1 ms and then 1 ms more crosses exactly D.
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED - 1, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(launcher).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.welrovan.theme.store.KKStoreTabHostActivity.class.getName(), started.getComponent().getClassName());
    }
}
