package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.IOException;

public final class WallpaperUtils {

    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, PointF size, Rect crop) {
        if (bitmap == null || size.x <= 0 || size.y <= 0) {
            return bitmap;
        }
        if (crop == null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float ratio = size.x / size.y;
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
        context.getSharedPreferences("wallpaper_pref", Context.MODE_PRIVATE).edit()
                .putInt("wallpaper_width", manager.getDesiredMinimumWidth())
                .putInt("wallpaper_height", manager.getDesiredMinimumHeight()).apply();
    }

    public static void realSetWallpaper(Context context, Bitmap bitmap, PointF size, int which) throws IOException {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        if (size != null) {
            manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        }
        manager.setBitmap(bitmap, null, true, which);
    }
}
