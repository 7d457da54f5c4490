/*
 * Checks that a swipe up on the workspace opens the app drawer with its apps sorted by label, that
 * tapping one starts it, that back closes the drawer, and that the swipe does nothing once the
 * drawer-swipe preference is off.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {
    /**
     * Sends a single-finger gesture down the view's horizontal centre: down at fromY, a move to
     * the midpoint 50 ms later, and up at toY after 100 ms.
     */
    private static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void swipeUpOpensTheDrawerWhoseAppsStart() {
        // Zebra is registered before Apple, yet Apple comes first in the drawer, so the order
        // follows the label and not the registration order.
        ComponentName zebra = TestApps.registerApp("com.example.zebra", "Zebra");
        ComponentName apple = TestApps.registerApp("com.example.apple", "Apple");
        Launcher launcher = TestApps.startLauncher();
        Workspace workspace = launcher.getWorkspace();
        assertFalse(launcher.isAllAppsVisible());

        // Moving from 80% to 20% of the height is an upward swipe.
        swipe(workspace, workspace.getHeight() * 0.8f, workspace.getHeight() * 0.2f);
        assertTrue(launcher.isAllAppsVisible());
        ShortcutAndWidgetContainer page = ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0))
                .getShortcutsAndWidgets();
        assertEquals(apple, ((ShortcutInfo) page.getChildAt(0).getTag()).getTargetComponent());
        View zebraIcon = page.getChildAt(1);
        assertEquals(zebra, ((ShortcutInfo) zebraIcon.getTag()).getTargetComponent());

        zebraIcon.performClick();
        // A second of clock time is idled so the launch, which may be posted, happens before the
        // started intent is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(zebra, shadowOf(launcher).getNextStartedActivity().getComponent());

        launcher.onBackPressed();
        assertFalse(launcher.isAllAppsVisible());

        // the drawer settings' "swipe up to open the drawer" switch, off
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_drawer_swipe", false).commit();
        swipe(workspace, workspace.getHeight() * 0.8f, workspace.getHeight() * 0.2f);
        assertFalse(launcher.isAllAppsVisible());
    }
}
