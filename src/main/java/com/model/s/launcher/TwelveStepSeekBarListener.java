/*
 * Works like the sixteen-step listener but with 12 steps: progress the user sets is replaced by
 * LauncherSetting.getStanderProgress(seekBar, 12) whenever the two differ.
 */
package com.model.s.launcher;

import android.widget.SeekBar;

final class TwelveStepSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting setting;

    TwelveStepSeekBarListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int snapped = LauncherSetting.getStanderProgress(seekBar, 12);
        // setProgress calls onProgressChanged again with fromUser false, so the second call ends
        // without writing again.
        if (fromUser && snapped != progress) seekBar.setProgress(snapped);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
