/*
 * A SeekBar whose progress can be capped below its maximum. Every setProgress is clamped to
 * mProgressAvailable, and lowering the cap pulls a higher current progress down to it. With the
 * default cap of Integer.MAX_VALUE, nothing is clamped.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IconScaleSeekBar extends SeekBar {
    private int mProgressAvailable = Integer.MAX_VALUE;

    public IconScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressAvailable(int available) {
        mProgressAvailable = available;
        if (getProgress() > available) setProgress(available);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(Math.min(progress, mProgressAvailable));
    }
}
