/*
 * Ties a SeekBar to the volume of one audio stream: the bar starts at the stream's range and
 * level, and user drags set the volume. The public constructor uses the music stream and registers
 * an observer on all system settings, which release unregisters.
 */
package com.model.s.switchwidget.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.widget.SeekBar;

import app.callback.SettingsObserver;

public class MediaSeekBar implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    public final AudioManager audioManager;
    private final int stream;
    ContentObserver observer;

    public MediaSeekBar(Context context, SeekBar seekBar) {
        this(context, seekBar, AudioManager.STREAM_MUSIC);
        // Registered on the whole System settings tree, descendants included, so any change to a
        // system setting reaches the observer.
        observer = new SettingsObserver(this, new Handler());
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }

    /** Stops following the volume, when the owner of the bar goes away. */
    public void release() {
        seekBar.getContext().getContentResolver().unregisterContentObserver(observer);
    }

    /** Keeps the bar and the volume of the stream in step; the caller registers the observer. */
    MediaSeekBar(Context context, SeekBar seekBar, int stream) {
        this.seekBar = seekBar;
        this.stream = stream;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(stream));
        seekBar.setProgress(audioManager.getStreamVolume(stream));
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags write the volume, so updates made with setProgress don't feed back into
        // setStreamVolume; flags 0 shows no volume UI.
        if (fromUser) audioManager.setStreamVolume(stream, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
