/*
 * Static helpers used across the launcher: SDK-level flags fixed when the class loads,
 * build-variant switches, dp-to-pixel conversion, icon bitmap sizing and drawing, URI building and
 * a few system queries. The icon helpers share sIconTextureWidth and sIconTextureHeight. The first
 * caller fills them from 48 dp on the device, so every icon bitmap made here is square at that
 * size, and getIconSize scales it for each container.
 */
package com.model.s.launcher;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;

import java.io.File;

public final class Utilities {
    /**
     * These are worked out once, when the class loads; SDK_INT does not change while the app runs.
     */
    public static final boolean ATLEAST_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean ATLEAST_JB_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    public static final boolean ATLEAST_JB_MR2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static final boolean ATLEAST_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean ATLEAST_T = Build.VERSION.SDK_INT >= 33;
    public static final boolean ATLEAST_U = Build.VERSION.SDK_INT >= 34;
    public static final boolean STYLUS_SUPPORTED = ATLEAST_MARSHMALLOW;

    /**
     * Public, non-final variant switches that any code can reassign at run time; only
     * IS_S10_LAUNCHER starts true.
     */
    public static boolean IS_S10_LAUNCHER = true;
    public static boolean IS_IOS_LAUNCHER = false;
    public static boolean IS_IOS_REAL_LAUNCHER = false;
    public static boolean IS_OS14_LAUNCHER = false;
    public static boolean IS_XDROID_LAUNCHER = false;
    public static boolean IS_LOVER_LAUNCHER = false;
    public static boolean IS_CREATIVE_LAUNCHER = false;

    /**
     * These stay 0 until initIconSize runs; every icon helper below calls it first, so they read
     * real sizes.
     */
    public static int sIconTextureWidth;
    public static int sIconTextureHeight;

    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        // applyDimension gives a float pixel count, which is rounded to the nearest int; for
        // example, 48 dp at density 2.75 is 132 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    private static void initIconSize(Context context) {
        // Only a size not yet set triggers the fill, so the texture size is worked out once per
        // process and then reused; width and height get the same value.
        if (sIconTextureWidth <= 0) {
            sIconTextureWidth = sIconTextureHeight = pxFromDp(48f, context.getResources().getDisplayMetrics());
        }
    }

    public static int getIconSize(Context context, int container) {
        initIconSize(context);
        // Container 2 takes the drawer scale, the hotseat container takes the dock size, and every
        // other container takes the desktop scale. For example, a 132 px texture with scale 0.9
        // gives (int) 118.8 = 118.
        float scale = container == 2 ? SettingData.getDrawerIconScalePort(context)
                : container == LauncherSettings.Favorites.CONTAINER_HOTSEAT ? SettingData.getDockIconSize(context) : SettingData.getDesktopIconScale(context);
        return (int) (sIconTextureWidth * scale);
    }

    public static Bitmap createIconBitmap(Context context, Drawable icon) {
        initIconSize(context);
        // The output is always ARGB_8888 at texture size, whatever the drawable's own size;
        // setBounds stretches the drawable to fill it.
        Bitmap bitmap = Bitmap.createBitmap(sIconTextureWidth, sIconTextureHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, sIconTextureWidth, sIconTextureHeight);
        icon.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    public static Bitmap createIconBitmap(Context context, Bitmap icon) {
        initIconSize(context);
        // A bitmap already at texture size is returned as the same object, not a copy. Any other
        // size is wrapped in a BitmapDrawable and redrawn at texture size.
        if (icon.getWidth() == sIconTextureWidth && icon.getHeight() == sIconTextureHeight) return icon;
        return createIconBitmap(context, new BitmapDrawable(context.getResources(), icon));
    }

    public static Uri getUriFromFilePath(Context context, String path) {
        if (path == null) return null;
        if (path.startsWith("content:") || path.startsWith("file:")) return Uri.parse(path);
        return Uri.fromFile(new File(path));
    }

    public static void startBatterySys(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. A missing
        // battery screen or a refused start only logs the exception.
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }

    public static boolean isLiveWallpaper(Context context) {
        // getWallpaperInfo returns null for a still image and describes the service for a live
        // wallpaper.
        return WallpaperManager.getInstance(context).getWallpaperInfo() != null;
    }

    public static boolean isDefaultLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Asks which activity the system would open for HOME. When no default is set, this
        // resolves to the system chooser, whose package is not this app's, so the result is false.
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 0);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    public static MaterialAlertDialogBuilder generateMDBuilder(Context context) {
        return new MaterialAlertDialogBuilder(context);
    }
}
