/*
 * Registers a second home activity so the launcher is not the only home app, then clicks the
 * settings' add-new-apps row, which brings up a set-default question dialog. Pressing Back on that
 * dialog must close it as a decline. The default-launcher check is then no longer needed, and the
 * set-default row shows its off summary.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.CheckBoxPreference;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SetDefaultQuestionBackKeyTest {
    @Test
    public void backOnTheSetDefaultQuestionDeclinesItWithoutRechecking() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName otherHome = new ComponentName("com.example.home", "com.example.home.Home");
        pm.addActivityIfNotPresent(otherHome);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // MAIN with the HOME and DEFAULT categories is the filter the system resolves home apps
        // by, so this activity now competes with the launcher.
        home.setPriority(1);
        pm.addIntentFilterForActivity(otherHome, home);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        CheckBoxPreference addNew = (CheckBoxPreference) setting.findPreference("pref_add_new_apps_icon_to_desktop");
        addNew.setChecked(true);
        addNew.getOnPreferenceClickListener().onPreferenceClick(addNew);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // The other home is removed before Back, so the outcome asserted below cannot rest on it
        // still being installed.
        pm.removeActivity(otherHome);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A dialog acts on Back at the key-up of a press it tracked; the tracking mark set during
        // the down stays on that event object, so the up event carries FLAG_TRACKING itself.
        dialog.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertFalse(LauncherSetting.needsDefaultLauncherCheck(setting));
        assertEquals(setting.getString(R.string.pref_set_default_launcher_off),
                setting.findPreference("pref_set_default_launcher").getSummary());
    }
}
