/*
 * Places a switch widget and taps three of its icons against shadowed system services. Wi-Fi
 * starts the Wi-Fi settings panel, vibrate moves the ringer from normal to vibrate, and brightness
 * turns automatic brightness off, stores level 30 and shows the low brightness icon. Each check
 * sets its starting state itself just before its tap.
 */
package com.model.s.switchwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.util.WifiObserved;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;


import app.widget.SwitchIosWidget;

@RunWith(RobolectricTestRunner.class)
public class SwitchWidgetTogglesTest {
    @Test
    public void wifiVibrateAndBrightnessIconsActOnTheSystem() {
        // WifiObserved's static sInstance is cleared so the widget does not pick up an instance
        // kept from an earlier test.
        ReflectionHelpers.setStaticField(WifiObserved.class, "sInstance", null);
        Launcher launcher = TestApps.startLauncher();
        shadowOf((NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        SwitchIosWidget widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.SWITCH), SwitchIosWidget.class);

        widget.wifiIcon.performClick();
        // The panel intent is read from the application's shadow, which records activities started
        // through the application context.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(launcher.getApplication()).getNextStartedActivity().getAction());

        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        // Starting from normal means the vibrate mode seen afterwards can only come from the tap.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        widget.vibrateIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        // Starting from automatic, one tap must give manual mode at level 30 together with the low
        // icon.
        widget.brightnessIcon.performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(30, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(R.drawable.switch_brightness_low, shadowOf(widget.brightnessIcon.getDrawable()).getCreatedFromResId());
    }
}
