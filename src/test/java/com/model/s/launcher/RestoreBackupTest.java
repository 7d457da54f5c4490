/*
 * Creates a backup folder named mine under the base backup path, holding one shared-preferences
 * file. It then drives the settings restore row: its list dialog picks the first backup and a
 * confirmation dialog is accepted. The file must then reappear with the same bytes under the app's
 * own shared_prefs directory.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RestoreBackupTest {
    @Test
    public void restoringABackupCopiesItsSettingsBack() throws Exception {
        File prefs = new File(FileUtil.getBaseBackupPath(), "mine/shared_prefs");
        // mkdirs returns false when the folder already exists, so the test also fails if an
        // earlier run left it behind.
        assertTrue(prefs.mkdirs());
        Files.write(new File(prefs, "restored.xml").toPath(), "<map />".getBytes());

        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference restore = setting.findPreference("pref_more_restore");
        restore.getOnPreferenceClickListener().onPreferenceClick(restore);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A fresh row view is built from the adapter for position 0, the only backup present, to
        // pass with the click.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        File restored = new File(setting.getApplicationInfo().dataDir, "shared_prefs/restored.xml");
        assertEquals("<map />", new String(Files.readAllBytes(restored.toPath())));
    }
}
