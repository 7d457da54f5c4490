/*
 * Denies the WRITE_SETTINGS app op for the launcher, opens SettingSwitchActivity from a placed
 * switch widget, and taps its fourth row. The system brightness must stay as it was. The positive
 * button of the dialog that appears must then start the manage-write-settings screen for this
 * package.
 */
package com.model.s.switchwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.widget.SwitchIosWidget;

@RunWith(RobolectricTestRunner.class)
public class BrightnessWriteSettingsTest {
    @Test
    public void withoutWriteSettingsTheBrightnessSwitchAsksAndOpensThatPermission() {
        Launcher launcher = TestApps.startLauncher();
        AppOpsManager appOps = (AppOpsManager) launcher.getSystemService(Context.APP_OPS_SERVICE);
        // Setting MODE_ERRORED for this uid and package makes the app-ops service report
        // write-settings access as refused.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), launcher.getPackageName(), AppOpsManager.MODE_ERRORED);
        TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.SWITCH), SwitchIosWidget.class).moreIcon.performClick();
        SettingSwitchActivity screen = Robolectric.buildActivity(SettingSwitchActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Both reads use -1 as the default when no brightness is stored, so the before and after
        // values are compared on equal terms.
        int before = Settings.System.getInt(screen.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);

        // While writing is refused, the tap must not change the stored brightness.
        rows.getChildAt(3).performClick();
        assertEquals(before, Settings.System.getInt(screen.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        // The data Uri names this package with the package: scheme, so the settings screen opens
        // on this app.
        assertEquals("package:" + screen.getPackageName(), started.getData().toString());
    }
}
