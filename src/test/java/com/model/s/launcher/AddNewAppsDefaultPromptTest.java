/*
 * Checks that turning on "add new apps to desktop" while another launcher is the default keeps the
 * box unchecked and offers to open the home settings.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.CheckBoxPreference;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddNewAppsDefaultPromptTest {
    @Test
    public void addingNewAppsWhileNotDefaultSendsTheUserToPickTheLauncher() {
        // A second home activity with filter priority 1 is registered so that this launcher is not
        // the default home.
        ComponentName otherHome = new ComponentName("com.example.home", "com.example.home.Home");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(otherHome);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        home.setPriority(1);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(otherHome, home);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        CheckBoxPreference addNew = (CheckBoxPreference) setting.findPreference("pref_add_new_apps_icon_to_desktop");
        addNew.setChecked(true);
        addNew.getOnPreferenceClickListener().onPreferenceClick(addNew);
        // The click listener undoes the check because this launcher is not the default.
        assertFalse(addNew.isChecked());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog closes it and starts the system home settings screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
        // The default-launcher preference summary shows the off text afterwards.
        assertEquals(setting.getString(R.string.pref_set_default_launcher_off),
                setting.findPreference("pref_set_default_launcher").getSummary());
    }
}
