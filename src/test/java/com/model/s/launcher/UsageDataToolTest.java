/*
 * Checks that the toolbox's usage_data tool first shows a confirmation dialog. Once the dialog's
 * positive button is pressed, the tool opens the system usage-access settings screen.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UsageDataToolTest {
    @Test
    public void usageDataToolOpensTheUsageAccessSettings() {
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        ToolboxFolderToolsTest.openToolboxAndFind(launcher, "usage_data").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button click before the started activity is read.
        TestApps.idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
