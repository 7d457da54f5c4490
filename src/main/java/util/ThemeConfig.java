/*
 * Holds icon theme settings and copies them to and from the default SharedPreferences. load reads
 * each key with a default, and save writes all of them back in one batch with apply. Neither
 * method touches themeImages.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import shape.ShapeKey;

public class ThemeConfig {
    /**
     * flags[0] is persisted under theme_icon_shape_all_apps.
     */
    public final boolean[] flags = new boolean[1];
    public float scale = 1.0f;
    public ShapeKey shapeKey = ShapeKey.NONE;
    public String shapeName = "";
    public int shapeIndex;
    public boolean strokeAutoFit;
    public int strokeColor = Color.TRANSPARENT;
    public List<ThemeImage> themeImages = new ArrayList<>();

    public void load(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        shapeName = prefs.getString("internal_icon_shape", "none");
        // An empty name or none gives ShapeKey.NONE, and any other stored name gives DEFAULT.
        shapeKey = TextUtils.isEmpty(shapeName) || "none".equals(shapeName) ? ShapeKey.NONE : ShapeKey.DEFAULT;
        shapeIndex = prefs.getInt("theme_icon_shape_index", 0);
        scale = prefs.getFloat("theme_icon_scale", 1.0f);
        strokeAutoFit = prefs.getBoolean("theme_icon_stroke_auto_fit", false);
        strokeColor = prefs.getInt("theme_icon_stroke_color", Color.TRANSPARENT);
        flags[0] = prefs.getBoolean("theme_icon_shape_all_apps", false);
    }

    public void save(Context context) {
        // use_icon_shape is derived from shapeKey and not stored separately. With NONE the shape
        // name is written as none, so the next load also yields NONE.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("use_icon_shape", shapeKey != ShapeKey.NONE)
                .putString("internal_icon_shape", shapeKey == ShapeKey.NONE ? "none" : shapeName)
                .putInt("theme_icon_shape_index", shapeIndex)
                .putFloat("theme_icon_scale", scale)
                .putBoolean("theme_icon_stroke_auto_fit", strokeAutoFit)
                .putInt("theme_icon_stroke_color", strokeColor)
                .putBoolean("theme_icon_shape_all_apps", flags[0])
                .apply();
    }
}
