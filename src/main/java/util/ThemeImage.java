/*
 * Wraps one icon Drawable, as held in ThemeConfig's themeImages list.
 */
package util;

import android.graphics.drawable.Drawable;

public final class ThemeImage {
    public final Drawable icon;

    public ThemeImage(Drawable icon) {
        this.icon = icon;
    }
}
