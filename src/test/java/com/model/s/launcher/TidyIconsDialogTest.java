package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Process;
import android.view.View;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TidyIconsDialogTest {
    @Test
    public void classifyToolTidiesWithTheRarelyUsedAppsOrSaysAtoZWhenCancelled() throws InterruptedException {
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        View tool = ToolboxFolderToolsTest.openToolboxAndFind(launcher, "classify_folder");
        tool.performClick();
        ShadowDialog.getLatestDialog().cancel();
        TestApps.idle();
        assertEquals("Now it's A-Z sort.", ShadowToast.getTextOfLatestToast());

        tool.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestApps.find(dialog.getWindow().getDecorView(), CheckBox.class).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_tidy_icon_with_rarely", false));
        ((Button) ReflectionHelpers.getField(dialog, "mPositive")).performClick();
        for (int i = 0; i < 50 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            TestApps.idle();
            Thread.sleep(20);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "container=-100 and intent like '%com.example.notes%'", null, null)) {
            assertEquals(1, c.getCount());
        }
    }
}
