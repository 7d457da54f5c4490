/*
 * One selectable shape: either a ready Drawable keyed by its label, or a resource id with a
 * separate key. Only one of icon and iconRes is set, and an iconRes of 0 means there is no
 * resource.
 */
package theme.ui;

import android.graphics.drawable.Drawable;

import util.ThemeImage;

public final class ShapeItem {
    public final String label;
    public final Drawable icon;
    public final int iconRes;
    public final String key;
    public ThemeImage image;

    public ShapeItem(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
        this.iconRes = 0;
        this.key = label;
    }

    public ShapeItem(String label, int iconRes, String key) {
        this.label = label;
        this.icon = null;
        this.iconRes = iconRes;
        this.key = key;
    }
}
