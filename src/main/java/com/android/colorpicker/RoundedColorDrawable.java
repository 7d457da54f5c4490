/*
 * A GradientDrawable filled with one color, with corners rounded by the given radius in pixels.
 */
package com.android.colorpicker;

import android.graphics.drawable.GradientDrawable;

public class RoundedColorDrawable extends GradientDrawable {
    public RoundedColorDrawable(int cornerRadius, int color) {
        setCornerRadius(cornerRadius);
        setColor(color);
    }
}
