/*
 * Checks that tapping a desktop icon whose component resolves to no activity starts nothing and
 * shows the activity-not-found toast.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchFailureTest {
    @Test
    public void tappingAnIconWhoseAppIsGoneSaysActivityNotFound() {
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(),
                new ShortcutInfo(new ComponentName("com.example.gone", "com.example.gone.Main"),
                        LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache()),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        View icon = launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        // With checkActivities(true), Robolectric makes startActivity throw
        // ActivityNotFoundException for intents that resolve to no activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        icon.performClick();
        // One second of looper time lets a posted launch and the toast run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(launcher.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }
}
