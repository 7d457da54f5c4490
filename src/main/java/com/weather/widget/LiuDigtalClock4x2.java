/*
 * Same clock, but the inflated layout's first child, cast to LinearLayout, is laid out
 * horizontally instead.
 */
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LiuDigtalClock4x2 extends LiuDigtalClock {
    public LiuDigtalClock4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LinearLayout) getChildAt(0)).setOrientation(LinearLayout.HORIZONTAL);
    }
}
