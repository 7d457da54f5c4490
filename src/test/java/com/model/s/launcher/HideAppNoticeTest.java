/*
 * Checks that confirming the hide-app notice with its box ticked removes the notice from the
 * overlay layer, clears the launcher's reference to it and turns off the setting that shows it.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HideAppNoticeTest {
    @Test
    public void okWithTheBoxTickedClosesTheNoticeForGood() {
        Launcher launcher = TestApps.startLauncher();
        assertTrue(SettingData.getIsShowHideAppNotice(launcher));
        launcher.showIOSHideAppNotice();
        // While shown, the notice is the only child of the overlay layer.
        assertEquals(1, Launcher.getOverlayLayer(launcher).getChildCount());

        ((CheckBox) launcher.findViewById(R.id.hide_app_notice_checkbox)).setChecked(true);
        launcher.findViewById(R.id.hide_app_notice_ok).performClick();

        assertNull(launcher.hideAppNotice);
        assertEquals(0, Launcher.getOverlayLayer(launcher).getChildCount());
        assertFalse(SettingData.getIsShowHideAppNotice(launcher));
    }
}
