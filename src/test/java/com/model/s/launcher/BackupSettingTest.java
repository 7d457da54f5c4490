/*
 * Drives the backup flow of LauncherSetting from start to finish. A preference value is written,
 * and the backup preference's click listener opens a confirm dialog. A naming dialog then takes
 * the title "weekly". The test expects a shared_prefs folder holding at least one file under
 * FileUtil.getBaseBackupPath()/weekly.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.util.FileUtil;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BackupSettingTest {
    @Test
    public void backupUnderATypedNameCopiesTheSettings() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        // commit() writes synchronously, so the default preference file exists on disk before the
        // backup copies it.
        PreferenceManager.getDefaultSharedPreferences(setting).edit().putBoolean("backed_up", true).commit();
        Preference backup = setting.findPreference("pref_more_backup");
        backup.getOnPreferenceClickListener().onPreferenceClick(backup);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirm button's handler post the naming dialog, so the next getLatestDialog
        // returns it.
        ShadowLooper.idleMainLooper();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.backupTitleId)).setText("weekly");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        File[] prefs = new File(FileUtil.getBaseBackupPath(), "weekly/shared_prefs").listFiles();
        // listFiles() returns null when the folder is missing, so a skipped backup fails the
        // assertion instead of throwing.
        assertTrue(prefs != null && prefs.length > 0);
    }
}
