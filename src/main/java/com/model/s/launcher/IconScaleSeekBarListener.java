/*
 * Listens to the drawer icon-size bar inside the view passed as decorView. Each progress change
 * rewrites the text view drawerIconSizetextView found in that view. Touch start and stop do
 * nothing.
 */
package com.model.s.launcher;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.model.s10.launcher.R;

/**
 * Updates the percent label while the icon scale bar moves.
 */
final class IconScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    final ABCDrawerPrefActivity activity;
    final View decorView;

    public IconScaleSeekBarListener(ABCDrawerPrefActivity activity, View view) {
        this.activity = activity;
        decorView=view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean flag) {
        TextView mTextView = (TextView) decorView.findViewById(R.id.drawerIconSizetextView);
        int n =ABCDrawerPrefActivity.DEFAULT_ZERO;
        // A progress of 0 returns early, so the label is not updated at the bottom end of the bar.
        if (i == n)
            return;
        // With a max of 80 the step is 80 / 8 = 10. Progress 35 rounds to step 4 and shows 60 + 40
        // = 100%, and progress 80 gives 8 steps and shows 140%.
        seekBar.setProgress(i);
        // The label shows the step the summary and the stored scale take (60% to 140%).
        mTextView.setText(Math.min(140, 60 + 10 * Math.round(i / (float) (seekBar.getMax() / 8))) + "%");
    }
}
