/*
 * Bitmap and system wallpaper helpers. cropWallpaperBitmap cuts a centred region with a target
 * aspect ratio. realSetWallpaper suggests dimensions and hands a bitmap to WallpaperManager.
 * buildWallpaperBlur draws the current wallpaper at one eighth of the screen size, blurs it with
 * repeated box blurs, and caches the result for getWallpaperBlur until clearWallpaperCache.
 * getWallpaperSuggest derives a wallpaper size from the real display metrics.
 */
package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public final class WallpaperUtils {

    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, PointF size, Rect crop) {
        // A null bitmap, or a size with a zero or negative side, is returned unchanged.
        if (bitmap == null || size.x <= 0 || size.y <= 0) {
            return bitmap;
        }
        if (crop == null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float ratio = size.x / size.y;
            // Without a crop rectangle the largest centred region with the size's ratio is used;
            // 1000x500 with ratio 1 gives the rectangle from 250,0 to 750,500.
            if (w > h * ratio) {
                int cw = (int) (h * ratio);
                crop = new Rect((w - cw) / 2, 0, (w + cw) / 2, h);
            } else {
                int ch = (int) (w / ratio);
                crop = new Rect(0, (h - ch) / 2, w, (h + ch) / 2);
            }
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    public static void saveSuggestWallpaperDimension(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // Stores WallpaperManager's desired minimum width and height in the wallpaper_pref
        // preferences.
        context.getSharedPreferences("wallpaper_pref", Context.MODE_PRIVATE).edit()
                .putInt("wallpaper_width", manager.getDesiredMinimumWidth())
                .putInt("wallpaper_height", manager.getDesiredMinimumHeight()).apply();
    }

    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF size, int which) throws IOException {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        if (size != null) {
            // Size values are truncated to whole pixels.
            manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        }
        // Passes no visible crop hint and allows backup; which chooses the system screen, the lock
        // screen or both.
        manager.setBitmap(bitmap, null, true, which);
    }

    private static volatile Bitmap sWallpaperBlur;

    public static Bitmap buildWallpaperBlur(Context context) {
        // Integer division by 8 can reach 0 on tiny displays, hence the floor of 1 below.
        int w = context.getResources().getDisplayMetrics().widthPixels / 8;
        int h = context.getResources().getDisplayMetrics().heightPixels / 8;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable wallpaper = null;
        try {
            // Any runtime or linkage error from reading the wallpaper falls through to the plain
            // fill.
            wallpaper = WallpaperManager.getInstance(context).getDrawable();
        } catch (RuntimeException | LinkageError e) {
        }
        if (wallpaper != null) {
            wallpaper.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            wallpaper.draw(canvas);
        } else {
            canvas.drawColor(0xFF3F6E9E);
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Three passes each of a horizontal and then a vertical box blur; repeating a box blur
        // brings it close to a Gaussian.
        for (int pass = 0; pass < 3; pass++) {
            // Rows run along the array with step 1, and each row starts one width further on.
            boxBlur(pixels, bitmap.getWidth(), bitmap.getHeight(), 1, bitmap.getWidth());
            // Columns are walked with a step of one width, and each column starts one pixel
            // further on.
            boxBlur(pixels, bitmap.getHeight(), bitmap.getWidth(), bitmap.getWidth(), 1);
        }
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        sWallpaperBlur = bitmap;
        return bitmap;
    }

    private static void boxBlur(int[] pixels, int length, int lines, int step, int lineStep) {
        int radius = 4;
        // Each line is copied first, so averages use the values from before this line was blurred,
        // not ones already overwritten.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) line[i] = pixels[start + i * step];
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The 9-pixel window is clipped at the ends, and n counts what was summed, so i=0
                // averages just 5 pixels.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    a += line[k] >>> 24;
                    r += (line[k] >> 16) & 0xFF;
                    g += (line[k] >> 8) & 0xFF;
                    b += line[k] & 0xFF;
                }
                // Each channel, alpha included, is averaged separately and packed back in ARGB
                // order.
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }

    public static Bitmap getWallpaperBlur() {
        return sWallpaperBlur;
    }

    public static void clearWallpaperCache() {
        sWallpaperBlur = null;
    }

    public static android.graphics.PointF getWallpaperSuggest(android.content.res.Resources res, android.view.WindowManager wm) {
        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        int max = Math.max(dm.widthPixels, dm.heightPixels);
        int min = Math.min(dm.widthPixels, dm.heightPixels);
        // The width is at least twice the short side, and the height is the long side; a 1080x2340
        // display gives 2340x2340.
        return new PointF(Math.max(2 * min, max), max);
    }

    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF size) {
        try {
            // Sets both the system and lock wallpapers; an IOException is printed and otherwise
            // ignored.
            realSetWallpaper(context, bitmap, size, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
