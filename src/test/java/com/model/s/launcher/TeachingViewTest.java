/*
 * The settings row for the desktop guide finishes the settings screen. The next launcher start
 * adds a TeachingView to its drag layer, sets the static Launcher.isShowTeachingView and clears
 * the stored SettingData flag. A long press on that view removes it, clears the static flag and
 * puts the workspace in overview mode.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.blurfilter.TeachingView;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TeachingViewTest {
    /**
     * Scans only the drag layer's direct children and returns null when no TeachingView is among
     * them.
     */
    private static TeachingView find(Launcher launcher) {
        ViewGroup layer = launcher.findViewById(R.id.drag_layer);
        for (int i = 0; i < layer.getChildCount(); i++) {
            if (layer.getChildAt(i) instanceof TeachingView) return (TeachingView) layer.getChildAt(i);
        }
        return null;
    }

    @Test
    public void desktopGuideFromSettingsTeachesTheLongPress() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference guide = setting.findPreference("pref_teaching_view");
        guide.getOnPreferenceClickListener().onPreferenceClick(guide);
        assertTrue(setting.isFinishing());

        Launcher launcher = TestApps.startLauncher();
        ShadowLooper.idleMainLooper();
        TeachingView teaching = find(launcher);
        assertNotNull(teaching);
        assertTrue(Launcher.isShowTeachingView);
        // The stored flag is already false while the view is showing, so the guide appears once.
        assertFalse(com.model.s.launcher.setting.data.SettingData.getIsShowTeachingView(launcher));

        teaching.performLongClick();
        assertNull(find(launcher));
        assertFalse(Launcher.isShowTeachingView);
        assertTrue(launcher.getWorkspace().isInOverviewMode());
    }
}
