/*
 * Checks the guide that asks to make this launcher the default home app. openGuide opens settings
 * straight at pref_set_default_launcher, asserts that SetDefaultLauncherActivity was started, and
 * builds it from that same intent. Each test then presses either the ok button or the root view.
 */
package com.model.s.launcher.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.model.s.launcher.LauncherSetting;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetDefaultLauncherGuideTest {
    private SetDefaultLauncherActivity openGuide() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_set_default_launcher").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        Intent guide = shadowOf(setting).getNextStartedActivity();
        // Building the guide from the captured intent keeps any extras settings put on it.
        assertEquals(SetDefaultLauncherActivity.class.getName(), guide.getComponent().getClassName());
        return Robolectric.buildActivity(SetDefaultLauncherActivity.class, guide).setup().get();
    }

    @Test
    public void goOpensTheHomeAppSettingsAndClosesTheGuide() {
        SetDefaultLauncherActivity guide = openGuide();
        guide.findViewById(R.id.ok_button).performClick();
        // The ok button starts the system home settings and also finishes the guide.
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tappingOutsideClosesTheGuideOnly() {
        SetDefaultLauncherActivity guide = openGuide();
        // A click on root_view finishes the guide without starting anything, so the next started
        // activity is null.
        guide.findViewById(R.id.root_view).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
    }
}
