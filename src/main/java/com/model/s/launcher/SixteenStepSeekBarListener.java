/*
 * Snaps a seek bar that the user drags to the value LauncherSetting.getStanderProgress gives for
 * 16 steps, and writes it back only when it differs.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.widget.SeekBar;

final class SixteenStepSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Activity activity;
    final int kind;

    SixteenStepSeekBarListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int snapped = LauncherSetting.getStanderProgress(seekBar, 16);
        // setProgress calls onProgressChanged again with fromUser false, so that second call stops
        // here and the callback does not loop.
        if (fromUser && snapped != progress) seekBar.setProgress(snapped);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
