/*
 * Tints an image with the accent color of the given context's theme.
 */
package com.model.s.launcher.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.ImageView;

public class Themes {
    public static void updateViewThemeColor(Context context, ImageView view) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // An unset accent falls back to a fixed color. The filter keeps the image's shape and
        // paints its opaque pixels in that color.
        view.setColorFilter(a.getColor(0, 0xFF2196F3));
        a.recycle();
    }
}
