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
    public void tappingTheControlCentreEyeSwitchTurnsTheFilterOn() {
        ShadowSettings.setCanDrawOverlays(true);
        Launcher launcher = TestApps.startLauncher();
        Intent started = shadowOf(launcher).getNextStartedService();
        assertEquals(OverlayService.class.getName(), started.getComponent().getClassName());
        OverlayService service = Robolectric.buildService(OverlayService.class, started).create().get();
        ControlCenterPanel panel = service.controlCenterView;

        panel.quaveTroSwitch.performClick();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_eye_protection", false));
        assertNotNull(panel.overlayFilter.getParent());
    }
}
