package com.android.colorpicker;

import android.graphics.drawable.GradientDrawable;

public class a_2 extends GradientDrawable {
    public a_2(int cornerRadius, int color) {
        setCornerRadius(cornerRadius);
        setColor(color);
    }
}
