/*
 * Checks that turning on the unread SMS count in the launcher settings opens the notification-app
 * chooser, and that the app picked there is stored. The steps must run in this order: register an
 * app, click the checkbox preference, build the chooser from the captured intent, check the first
 * list row and press back, then read the stored package string.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.widget.ListView;

import com.model.s.launcher.hide.ABCChoseNotificationAppActivity;
import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnreadSmsAppsSettingTest {
    @Test
    public void pickedMessagingAppTurnsTheSmsCountOn() {
        TestApps.registerApp("com.example.sms", "Messages");
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        CheckBoxPreference sms = (CheckBoxPreference) setting.findPreference("pref_more_unread_sms_count");
        // The box is checked before its listener is called by hand, because calling
        // onPreferenceClick directly does not toggle it. The listener therefore sees the state a
        // real tap would leave.
        sms.setChecked(true);
        sms.getOnPreferenceClickListener().onPreferenceClick(sms);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(ABCChoseNotificationAppActivity.class.getName(), intent.getComponent().getClassName());

        ABCChoseNotificationAppActivity chooser = Robolectric.buildActivity(ABCChoseNotificationAppActivity.class, intent).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        // Row 0 is expected to be com.example.sms, which the stored value "com.example.sms;"
        // confirms, trailing semicolon included.
        list.setItemChecked(0, true);
        // The stored value is read right after the back press, so leaving the chooser is what this
        // test relies on to save the checked rows.
        chooser.onBackPressed();
        assertEquals("com.example.sms;", SettingData.getNotificationAppsPkg(setting, "pref_more_unread_sms_count_string"));
        assertTrue(sms.isChecked());
    }
}
