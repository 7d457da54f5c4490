/*
 * Follows the dock background setting across activities. Clicking pref_dock_bg starts
 * DockBgSettingActivity, which is built here from the captured intent. Row 2 of its list is
 * chosen. A newly started launcher must then show the dock with a ColorDrawable of 0x99000000.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.widget.ListView;

import com.model.s.launcher.setting.dock.DockBgSettingActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DockBackgroundSettingTest {
    @Test
    public void darkDockBackgroundShowsOnTheLauncherDock() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference dockBg = setting.findPreference("pref_dock_bg");
        dockBg.getOnPreferenceClickListener().onPreferenceClick(dockBg);
        // Robolectric records the start instead of launching, so the intent is captured here and
        // used to build the activity by hand.
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(DockBgSettingActivity.class.getName(), intent.getComponent().getClassName());
        DockBgSettingActivity activity = Robolectric.buildActivity(DockBgSettingActivity.class, intent).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A fresh row view from the adapter stands in for the clicked child, since
        // performItemClick needs a view along with the position and id.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        Launcher launcher = TestApps.startLauncher();
        Hotseat dock = launcher.findViewById(R.id.hotseat);
        assertEquals(0x99000000, ((ColorDrawable) dock.getBackground()).getColor());
    }
}
