/*
 * Forces the Meizu brand and removes the app-ops service so that the popup permission cannot be
 * confirmed. A tap on the eye switch must then leave the eye filter off and show a dialog whose
 * positive button opens this app's system details page.
 */
package com.welrovan.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s.notificationtoolbar.OverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectionMeizuPermissionTest {
    @Test
    public void onMeizuWithoutPopupPermissionTheEyeSwitchOpensTheAppDetails() {
        // Overlay drawing is granted, so the only missing permission is the Meizu popup one this
        // test is about.
        ShadowSettings.setCanDrawOverlays(true);
        // The brand is set before the launcher and service start, so every brand check in them
        // sees "Meizu".
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Meizu");
        Launcher launcher = TestApps.startLauncher();
        OverlayService service = Robolectric.buildService(OverlayService.class, shadowOf(launcher).getNextStartedService()).create().get();
        ControlCenterPanel panel = service.controlCenterView;

        // With the app-ops service returning null, the permission check cannot read the popup
        // permission for this app.
        shadowOf(launcher.getApplication()).setSystemService(Context.APP_OPS_SERVICE, null);

        panel.quaveTroSwitch.performClick();
        // The stored preference stays false, so the switch did not turn the filter on while
        // permission was in doubt.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_eye_protection", false));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The settings intent is read from the application's shadow, and its data must be the
        // "package:" Uri of this launcher.
        Intent started = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals("package:" + launcher.getPackageName(), started.getData().toString());
    }
}
