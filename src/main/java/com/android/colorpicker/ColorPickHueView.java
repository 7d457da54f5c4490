/*
 * A SeekBar whose progress runs from 0 to 360, used for picking a hue.
 */
package com.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ColorPickHueView extends SeekBar {

    public ColorPickHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
    }
}
