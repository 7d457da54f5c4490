/*
 * Opens the desktop screen-management settings through the main settings screen, which forwards
 * straight to them. A click on the first row must store the desktop as locked, and a click on the
 * second must open a dialog whose message is the how-to-add-content text.
 */
package com.model.s.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DesktopScreenManagementTest {
    @Test
    public void lockingTheDesktopIsStoredAndTheHowToRowExplains() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_desktop_screen_management").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        // LauncherSetting forwards at once, and its started intent is used to build the management
        // screen.
        Intent next = shadowOf(setting).getNextStartedActivity();
        ABCDesktopScreenManagementPrefActivity screen = Robolectric.buildActivity(ABCDesktopScreenManagementPrefActivity.class, next).setup().get();

        // Clicking position 0 directly on the preference screen, with no views, toggles the lock
        // row.
        screen.getPreferenceScreen().onItemClick(null, null, 0, 0);
        assertTrue(SettingData.getDesktopLockDesktop(screen));

        // Position 1 is the how-to row, which only opens an explaining dialog.
        screen.getPreferenceScreen().onItemClick(null, null, 1, 0);
        TextView message = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.pref_desktop_how_to_add_desktop_content), message.getText().toString());
    }
}
