/*
 * LiuDigtalClock subclass that adds only a two-argument constructor passing defStyle 0.
 */
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
