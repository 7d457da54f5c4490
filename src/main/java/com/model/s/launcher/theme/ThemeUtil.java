package com.model.s.launcher.theme;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeUtil {

    private static int resolveColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0xFF000000);
        } finally {
            a.recycle();
        }
    }

    public static int getColorPrimary(Context context) {
        return resolveColor(context, androidx.appcompat.R.attr.colorPrimary);
    }

    public static int getColorAttr(Context context) {
        return resolveColor(context, androidx.appcompat.R.attr.colorAccent);
    }

    public static int getIconColorPrimary(Context context) {
        return resolveColor(context, android.R.attr.textColorPrimary);
    }

    private Context mContext;

    public ThemeUtil(Context context) {
        mContext = context;
    }

    /** The applied theme's icon background ("iconback" drawable), or null when it has none. */
    public android.graphics.drawable.BitmapDrawable getIconBackgroundDrawable(String name) {
        String theme = com.model.s.launcher.setting.data.SettingData.getThemePackageName(mContext);
        if (android.text.TextUtils.isEmpty(theme) || theme.equals(mContext.getPackageName())) return null;
        try {
            android.content.res.Resources res = mContext.getPackageManager().getResourcesForApplication(theme);
            int id = res.getIdentifier(name == null ? "iconback" : name, "drawable", theme);
            if (id == 0) return null;
            android.graphics.drawable.Drawable d = res.getDrawable(id, null);
            return d instanceof android.graphics.drawable.BitmapDrawable ? (android.graphics.drawable.BitmapDrawable) d : null;
        } catch (android.content.pm.PackageManager.NameNotFoundException | android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }
}
