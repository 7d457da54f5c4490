/*
 * Robolectric tests for the control centre's media volume slider inside the overlay service that
 * the launcher starts. Each test builds that service from the intent the launcher started. The
 * first checks that the slider matches the music stream's range and level, and the second checks
 * that destroying the service leaves the system-settings observer count where it was.
 */
package com.welrovan.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s.notificationtoolbar.OverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MediaVolumeSliderTest {
    @Test
    public void theControlCentreMediaSliderFollowsTheMusicVolume() {
        ShadowSettings.setCanDrawOverlays(true);
        Launcher launcher = TestApps.startLauncher();
        // Takes the service intent queued when the launcher started, so the service is built
        // exactly as the launcher asked for it.
        Intent started = shadowOf(launcher).getNextStartedService();
        OverlayService service = Robolectric.buildService(OverlayService.class, started).create().get();
        ControlCenterPanel panel = service.controlCenterView;
        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), panel.mediaSeekBar.seekBar.getMax());

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Fires the change on the music volume setting's URI by hand, then runs queued main-thread
        // work so the panel's callback runs before the progress is read.
        launcher.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music"), null);
        ShadowLooper.idleMainLooper();

        assertEquals(7, panel.mediaSeekBar.seekBar.getProgress());
    }

    @Test
    public void theVolumeSlidersStopFollowingTheSettingsOnceTheOverlayServiceIsDestroyed() {
        ShadowSettings.setCanDrawOverlays(true);
        Launcher launcher = TestApps.startLauncher();
        Intent started = shadowOf(launcher).getNextStartedService();
        // The count is taken after the launcher starts but before the service exists, so only the
        // service's own registrations can change it.
        int before = shadowOf(launcher.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size();
        // Creating the service may register observers, and destroying it must remove every one of
        // them for the count to match.
        Robolectric.buildService(OverlayService.class, started).create().destroy();

        assertEquals(before, shadowOf(launcher.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
    }
}
