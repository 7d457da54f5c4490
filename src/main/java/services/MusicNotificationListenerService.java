/*
 * A notification listener that, while connected, stores itself as musicService on the overlay
 * service's control center view and sets serviceState to 1. On disconnect it resets them to null
 * and 0. If there is no overlay instance or control center view at that moment, nothing is
 * recorded. sendMusicKeyEvent can be called at any time, because it only needs the AudioManager.
 */
package services;

import android.media.AudioManager;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;

import com.model.s.notificationtoolbar.OverlayService;

public class MusicNotificationListenerService extends NotificationListenerService {
    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        if (OverlayService.instance != null && OverlayService.instance.controlCenterView != null) {
            OverlayService.instance.controlCenterView.musicService = this;
            OverlayService.instance.controlCenterView.serviceState = 1;
        }
    }

    @Override
    public void onListenerDisconnected() {
        if (OverlayService.instance != null && OverlayService.instance.controlCenterView != null) {
            OverlayService.instance.controlCenterView.musicService = null;
            OverlayService.instance.controlCenterView.serviceState = 0;
        }
        super.onListenerDisconnected();
    }

    public void sendMusicKeyEvent(int keyCode) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        long now = SystemClock.uptimeMillis();
        // A down and an up with the same timestamps make one full press, so
        // KEYCODE_MEDIA_PLAY_PAUSE, for example, toggles playback once.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
