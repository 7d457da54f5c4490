/*
 * Reads single colors from the given context's theme, one attribute at a time, through
 * resolveColor.
 */
package com.model.s.launcher.theme;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeUtil {

    private static int resolveColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            // A missing attribute yields opaque black, and the array is recycled in finally even
            // if the read throws.
            return a.getColor(0, 0xFF000000);
        } finally {
            a.recycle();
        }
    }

    public static int getColorPrimary(Context context) {
        return resolveColor(context, androidx.appcompat.R.attr.colorPrimary);
    }

    public static int getColorAttr(Context context) {
        // Returns the theme's accent color, not its primary color.
        return resolveColor(context, androidx.appcompat.R.attr.colorAccent);
    }

    public static int getIconColorPrimary(Context context) {
        return resolveColor(context, android.R.attr.textColorPrimary);
    }
}
