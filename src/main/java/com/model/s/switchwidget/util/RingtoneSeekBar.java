package com.model.s.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.widget.SeekBar;

import app.switches.SwitchObserver;

public final class RingtoneSeekBar implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    public final AudioManager audioManager;

    public RingtoneSeekBar(Context context, SeekBar seekBar) {
        this.seekBar = seekBar;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        seekBar.setOnSeekBarChangeListener(this);
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                new SwitchObserver(this, new Handler(), 2));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
