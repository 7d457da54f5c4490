/*
 * Binds a bar to the ring stream through the package-private constructor, so no SettingsObserver
 * is made; its own SwitchObserver fills observer, which release unregisters.
 */
package com.model.s.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.widget.SeekBar;

import app.switches.SwitchObserver;

public final class RingtoneSeekBar extends MediaSeekBar {
    public RingtoneSeekBar(Context context, SeekBar seekBar) {
        super(context, seekBar, AudioManager.STREAM_RING);
        observer = new SwitchObserver(this, new Handler(), 2);
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }
}
