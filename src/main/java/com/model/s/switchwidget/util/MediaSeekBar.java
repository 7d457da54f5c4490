package com.model.s.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.widget.SeekBar;

import app.callback.SettingsObserver;

public final class MediaSeekBar implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    public final AudioManager audioManager;

    public MediaSeekBar(Context context, SeekBar seekBar) {
        this.seekBar = seekBar;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBar.setOnSeekBarChangeListener(this);
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                new SettingsObserver(this, new Handler()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
