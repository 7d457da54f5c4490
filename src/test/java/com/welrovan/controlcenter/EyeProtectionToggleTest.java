package com.welrovan.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s.notificationtoolbar.OverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectionToggleTest {
    @Test
    public void theControlCentreTogglesActAndItsEyeSwitchTurnsTheFilterOn() {
        ShadowSettings.setCanDrawOverlays(true);
        Launcher launcher = TestApps.startLauncher();
        Intent started = shadowOf(launcher).getNextStartedService();
        assertEquals(OverlayService.class.getName(), started.getComponent().getClassName());
        OverlayService service = Robolectric.buildService(OverlayService.class, started).create().get();
        ControlCenterPanel panel = service.controlCenterView;

        android.view.ViewGroup row = panel.findViewById(com.model.s10.launcher.R.id.cc_toggle_row);
        assertEquals(6, row.getChildCount());
        row.getChildAt(0).performClick();
        assertEquals(1, android.provider.Settings.System.getInt(launcher.getContentResolver(), "airplane_mode_on", 0));

        panel.quaveTroSwitch.performClick();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_eye_protection", false));
        assertNotNull(panel.overlayFilter.getParent());
    }
}
