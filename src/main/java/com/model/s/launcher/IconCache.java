/*
 * Turns app and shortcut icons into square bitmaps of one launcher size and caches them by
 * component. getIcon keys each intent by its flattened component, or by its URI when it has none.
 * On a miss it prefers an icon from the applied theme package over the activity's own icon. Both
 * kinds go through createIconBitmap, which applies the theme scale and optional shape mask read
 * through a lazily created ThemeUtil. flush drops the bitmaps and that ThemeUtil together, so the
 * next icons pick up new theme settings; recoveryCustomCfg and colorArray separately turn colour
 * schemes into a JSON string.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/** Icons of apps, drawn once at the desktop's icon size and kept by component. */
public class IconCache {
    private final Context mContext;
    private final PackageManager mPackageManager;
    /**
     * 48 dp in pixels, truncated: density 2.625 gives 126 and density 2 gives 96; every bitmap
     * drawn here is this square.
     */
    private final int mIconSize;
    /**
     * Keyed by ComponentName.flattenToString() or Intent.toUri(0), and only read or written inside
     * synchronized methods.
     */
    private final HashMap<String, Bitmap> mCache = new HashMap<>();

    public IconCache(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mIconSize = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public synchronized Bitmap getIcon(Intent intent) {
        // An intent without a component falls back to its full URI string, so two such intents
        // share a bitmap only if their URIs match exactly.
        String key = intent.getComponent() != null ? intent.getComponent().flattenToString() : intent.toUri(0);
        Bitmap icon = mCache.get(key);
        if (icon == null) {
            Drawable drawable;
            // A missing activity yields the system default icon instead of failing, so the cache
            // always gets a bitmap for the key.
            try {
                drawable = mPackageManager.getActivityIcon(intent);
            } catch (PackageManager.NameNotFoundException e) {
                drawable = mPackageManager.getDefaultActivityIcon();
            }
            // A theme icon, when the theme supplies one, takes the place of the activity icon
            // loaded above.
            Bitmap themed = getThemeIconFromIconCache(intent.getComponent());
            icon = themed != null ? themed : createIconBitmap(drawable);
            // Cached whatever its source, so a theme change only shows after flush or remove.
            mCache.put(key, icon);
        }
        return icon;
    }

    public Drawable getFullResIcon(int iconId, String packageName) {
        // Draws a resource of another app through createIconBitmap; a missing package or resource
        // id falls back to the default activity icon, so callers never get null.
        try {
            Resources resources = mPackageManager.getResourcesForApplication(packageName);
            return new BitmapDrawable(mContext.getResources(), createIconBitmap(resources.getDrawable(iconId, null)));
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return new BitmapDrawable(mContext.getResources(), createIconBitmap(mPackageManager.getDefaultActivityIcon()));
        }
    }

    public synchronized void remove(Intent intent) {
        // Removes only the component key; an intent without a component changes nothing.
        if (intent.getComponent() != null) mCache.remove(intent.getComponent().flattenToString());
    }

    /** The icon at the icon scale of the theme settings, within their icon shape when one is in use. */
    Bitmap createIconBitmap(Drawable drawable) {
        // ARGB_8888 keeps transparency, so the corners left clear by the shape mask or the inset
        // stay empty.
        Bitmap bitmap = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // ThemeUtil is reused until flush. The inset below is half the unused margin: size 96 and
        // scale 0.8 give 0.2 × 96 / 2 = 9.6, truncated to 9, so the icon fills 9..87.
        util.ThemeUtil theme = getThemeUtil();
        // a scale above 1 keeps the whole icon, as the preview draws it
        int inset = Math.max(0, (int) ((1f - theme.scale) * mIconSize / 2));
        // a shape key of the preview names its drawable ic_adaptive_shape_<key> (squircle: _square_round, shape<N>: _<N>)
        int shape = android.preference.PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("use_icon_shape", false)
                ? mContext.getResources().getIdentifier("ic_adaptive_shape_" + theme.shapeName.replace("squircle", "square_round")
                .replace("shape", ""), "drawable", mContext.getPackageName()) : 0;
        // Shape is 0 when use_icon_shape is off or getIdentifier finds no drawable of that name,
        // and then the icon is drawn unmasked.
        if (shape != 0) {
            // The mask goes onto the bitmap first, at the same inset as the icon, so its opaque
            // area defines the shape.
            Drawable mask = mContext.getDrawable(shape);
            mask.setBounds(inset, inset, mIconSize - inset, mIconSize - inset);
            mask.draw(canvas);
            android.graphics.Paint atop = new android.graphics.Paint();
            atop.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_ATOP));
            // Everything drawn until restore goes into a separate layer that restore composites
            // with SRC_ATOP, keeping only the pixels over the mask's opaque area.
            canvas.saveLayer(null, atop);
        }
        drawable.setBounds(inset, inset, mIconSize - inset, mIconSize - inset);
        drawable.draw(canvas);
        // Only this restore composites the layer onto the bitmap, so it must come after the icon
        // is drawn.
        if (shape != 0) canvas.restore();
        return bitmap;
    }

    /** Forgets the icons drawn so far and the theme settings they were drawn with. */
    public synchronized void flush() {
        mCache.clear();
        // Cleared so getThemeUtil builds a new ThemeUtil and createIconBitmap reads the current
        // scale and shape.
        mThemeUtil = null;
    }

    public CharSequence getTitle(android.content.ComponentName component) {
        try {
            // Uses the activity's label; an unknown component falls back to its package name
            // rather than null.
            return mPackageManager.getActivityInfo(component, 0).loadLabel(mPackageManager);
        } catch (PackageManager.NameNotFoundException e) {
            return component.getPackageName();
        }
    }

    public Drawable getFullResIcon(Resources resources, int iconId) {
        // Unlike the other getFullResIcon, an unknown id here throws Resources.NotFoundException
        // to the caller.
        return new BitmapDrawable(mContext.getResources(), createIconBitmap(resources.getDrawable(iconId, null)));
    }

    /** The icon drawn upon the launcher's icon background, when it has one. */
    public Drawable attachBelowUponBitmapDrawable(Drawable icon, String packageName, Drawable upon) {
        // Drawn at full size without the theme inset, so the layers line up edge to edge.
        Bitmap bitmap = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable below = Launcher.sBackgroundIconBelow;
        // The order sets the stacking: the shared background first, then the icon, then upon on
        // top. Null layers are skipped, so with no background the result is just icon and upon.
        for (Drawable d : new Drawable[]{below, icon, upon}) {
            if (d == null) continue;
            d.setBounds(0, 0, mIconSize, mIconSize);
            d.draw(canvas);
        }
        return new BitmapDrawable(mContext.getResources(), bitmap);
    }

    public colors.ColorScheme colorScheme;

    public colors.ColorScheme getColorScheme() {
        return colorScheme;
    }

    /** The icon the applied theme package or icon pack (its appfilter.xml) draws for the component, or null. */
    public Bitmap getThemeIconFromIconCache(android.content.ComponentName component) {
        String theme = com.model.s.launcher.setting.data.SettingData.getThemePackageName(mContext);
        // No theme set, or this launcher's own package as theme, means the stock icons are used.
        if (component == null || android.text.TextUtils.isEmpty(theme) || theme.equals(mContext.getPackageName())) {
            return null;
        }
        java.util.ArrayList<Drawable> packIcons = new java.util.ArrayList<>();
        // The loader adds its matches to packIcons; only the first is used.
        d3.IconLoader.loadIcons(mContext, theme, component, packIcons);
        if (!packIcons.isEmpty()) return createIconBitmap(packIcons.get(0));
        try {
            Resources resources = mPackageManager.getResourcesForApplication(theme);
            // Fallback lookup: a drawable named after the app's package with dots as underscores,
            // so com.example.chat looks for com_example_chat in the theme.
            int id = resources.getIdentifier(component.getPackageName().replace('.', '_'), "drawable", theme);
            // getIdentifier returns 0 when nothing matches, which gives null, so getIcon keeps the
            // activity icon.
            return id == 0 ? null : createIconBitmap(resources.getDrawable(id, null));
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    private util.ThemeUtil mThemeUtil;

    public util.ThemeUtil getThemeUtil() {
        // Created on first use and reused until flush clears it.
        if (mThemeUtil == null) mThemeUtil = new util.ThemeUtil(mContext, false);
        return mThemeUtil;
    }

    public synchronized void remove(android.content.ComponentName component, com.model.s.launcher.compat.UserHandleCompat user) {
        // Drops the component's bitmap. The user is not part of the key, so one entry serves every
        // user.
        if (component != null) mCache.remove(component.flattenToString());
    }

    /** Each scheme as {"seed", "accent1", "accent2"}, its colours as "%08X" strings. */
    public static String recoveryCustomCfg(java.util.ArrayList<palette.ColorScheme> schemes) {
        // A JSON array with one object per scheme, in list order; an empty list gives "[]".
        org.json.JSONArray cfg = new org.json.JSONArray();
        try {
            for (palette.ColorScheme scheme : schemes) {
                // %08X prints the int as eight upper-case hex digits and negatives as their
                // unsigned value: -1 gives FFFFFFFF and 0x00FF00 gives 0000FF00.
                cfg.put(new org.json.JSONObject().put("seed", String.format("%08X", scheme.seed))
                        .put("accent1", colorArray(scheme.accent1)).put("accent2", colorArray(scheme.accent2)));
            }
        } catch (org.json.JSONException e) {
            // On a JSON error the array keeps the schemes added before it and is still returned.
            e.printStackTrace();
        }
        return cfg.toString();
    }

    private static org.json.JSONArray colorArray(java.util.List<com.android.customization.model.color.ColorCustomOption.ColorCustomInfo> infos) {
        org.json.JSONArray colors = new org.json.JSONArray();
        for (com.android.customization.model.color.ColorCustomOption.ColorCustomInfo info : infos) {
            // The colours of every info are flattened into one array in order, so two infos of
            // three colours give six strings.
            for (int color : info.colors) colors.put(String.format("%08X", color));
        }
        return colors;
    }

    public void getTitleAndIcon(ShortcutInfo info, android.content.ComponentName component,
            com.model.s.launcher.compat.LauncherActivityInfoCompat activityInfo,
            com.model.s.launcher.compat.UserHandleCompat user, boolean useLowResIcon) {
        // A supplied activity info's label wins over the PackageManager lookup.
        info.title = activityInfo != null ? activityInfo.getLabel() : getTitle(component);
        // The icon comes through getIcon, so it is cached and themed like the others.
        info.mIcon = getIcon(AppInfo.makeLaunchIntent(component));
    }
}
