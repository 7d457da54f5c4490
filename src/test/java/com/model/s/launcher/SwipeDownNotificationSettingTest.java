/*
 * Clicks the swipe-down-notification row in settings while the swipe-down gesture is set to "0".
 * The click first unchecks the row and shows a confirmation dialog. Accepting it checks the row
 * again, sets the swipe-down gesture to 1 and turns Workspace's static mSwipeGestureOn on. It also
 * switches the desktop control center off and greys out its row.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SwipeDownNotificationSettingTest {
    @Test
    public void confirmingSwipeDownTurnsTheDesktopControlCenterOff() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        CheckBoxPreference swipe = (CheckBoxPreference) setting.findPreference("pref_swipe_down_notification");
        CheckBoxPreference control = (CheckBoxPreference) setting.findPreference("pref_launcher_control_center_enable");
        // The gesture starts at "0", so the later value of 1 can only come from the confirmation.
        SettingData.setGuestureAction(setting, "pref_guesture_swipe_down", "0");
        swipe.setChecked(true);
        swipe.getOnPreferenceClickListener().onPreferenceClick(swipe);
        // The click only asks; the row stays unchecked until the dialog is confirmed.
        assertFalse(swipe.isChecked());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(swipe.isChecked());
        assertEquals(1, SettingData.getGuestureSwipeDown(setting));
        assertTrue(Workspace.mSwipeGestureOn);
        assertFalse(control.isEnabled());
        assertFalse(SettingData.getLauncherControlCenterEnable(setting));
    }
}
