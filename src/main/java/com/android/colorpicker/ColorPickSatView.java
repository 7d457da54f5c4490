/*
 * A SeekBar ranging from 0 to 255 that starts at its maximum, 255, used for saturation.
 */
package com.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ColorPickSatView extends SeekBar {

    public ColorPickSatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
        setProgress(255);
    }
}
