/*
 * Exercises the eye filter from two places that share one FingerprintYesClickListener instance and
 * the default preferences. The control centre switch turns the filter on as an overlay window, and
 * the toolbox's eye screen reflects and changes that same state. Both screens read the stored
 * colour and dim values back after being opened and closed.
 */
package com.welrovan.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.ToolboxFolderToolsTest;
import com.model.s10.launcher.R;
import com.welrovan.sidebar.QuaveTroActivity;
import com.model.s.notificationtoolbar.OverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import overlay.FingerprintYesClickListener;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectionToggleTest {
    @Test
    public void theControlCentreTogglesActAndItsEyeSwitchAndTheEyeScreenWorkOneFilter() {
        ShadowSettings.setCanDrawOverlays(true);
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        Intent started = shadowOf(launcher).getNextStartedService();
        assertEquals(OverlayService.class.getName(), started.getComponent().getClassName());
        OverlayService service = Robolectric.buildService(OverlayService.class, started).create().get();
        ControlCenterPanel panel = service.controlCenterView;

        android.view.ViewGroup row = panel.findViewById(com.model.s10.launcher.R.id.cc_toggle_row);
        // The toggle row has six children; the first is expected to switch airplane mode, read
        // back from the system setting as 1.
        assertEquals(6, row.getChildCount());
        row.getChildAt(0).performClick();
        assertEquals(1, android.provider.Settings.System.getInt(launcher.getContentResolver(), "airplane_mode_on", 0));

        // The static instance is cleared so that getInstance builds one for this launcher, and the
        // test holds the same object the switch uses.
        ReflectionHelpers.setStaticField(FingerprintYesClickListener.class, "sInstance", null);
        FingerprintYesClickListener filter = FingerprintYesClickListener.getInstance(launcher);
        // The window manager's shadow lists the views added as windows, which shows whether the
        // filter overlay is on screen.
        ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(launcher.getSystemService(Context.WINDOW_SERVICE));
        panel.quaveTroSwitch.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_eye_protection", false));
        assertTrue(windows.getViews().contains(filter.overlayView));

        // the toolbox's eye screen shows that filter on, its colour slider colours it, its switch takes it off
        ToolboxFolderToolsTest.openToolboxAndFind(launcher, "desktop_eye_protection").performClick();
        QuaveTroActivity eye = Robolectric.buildActivity(QuaveTroActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The eye screen opens with its switch already on, so it reads the state set from the
        // control centre.
        assertTrue(eye.mainSwitch.checked);
        eye.colorSeekBar.setProgress(80);
        // At progress 80 the overlay colour's alpha is expected to be 204, which is 255 × 0.8,
        // with a tolerance of 3 for rounding.
        assertEquals(204, Color.alpha(((ColorDrawable) filter.overlayView.getBackground()).getColor()), 3);
        eye.mainSwitch.findViewById(R.id.eye_content).performClick();
        assertFalse(windows.getViews().contains(filter.overlayView));
        // The control centre switch reads the state again when the panel is shown, so it now
        // appears off.
        service.showControlPanel();
        assertFalse(panel.quaveTroSwitch.isChecked());
    }

    @Test
    public void reopeningTheEyeScreenKeepsTheStoredColourAndDim() {
        ShadowSettings.setCanDrawOverlays(true);
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        ReflectionHelpers.setStaticField(FingerprintYesClickListener.class, "sInstance", null);
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // The brightness is stored as 59 steps of 0.009, about 0.531, and the final assertion
        // divides by 0.009 and rounds to undo float error.
        prefs.edit().putFloat("pref_eye_protection_brightness", 0.009F * 59).commit();
        ToolboxFolderToolsTest.openToolboxAndFind(launcher, "desktop_eye_protection").performClick();
        Intent eyeScreen = shadowOf(launcher).getNextStartedActivity();
        // The eye screen is opened and closed three times from the same intent, so any drift in
        // the stored values on close would build up and be caught.
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(QuaveTroActivity.class, eyeScreen).setup().pause().stop().destroy();
        }
        // The colour key was never written by the test, so 64 must have been stored by the screen
        // itself on close.
        assertEquals(64, prefs.getInt("pref_eye_protection_color", 0));
        assertEquals(59, Math.round(prefs.getFloat("pref_eye_protection_brightness", 0) / 0.009F));
    }
}
