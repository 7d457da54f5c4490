/*
 * Sets a wallpaper from an image file in the background, then refreshes the view that started it.
 * mode picks the class tabView is cast to: 0 for MineThemeTabView, any other value for
 * MineThemeView. Both paths decode the file at params[0], crop it to the size WallpaperUtils
 * suggests for the screen, apply it and store the suggested dimension. onPostExecute then calls
 * refresh() on the UI thread.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.util.WallpaperUtils;

public final class WallpaperTask extends AsyncTask<String, Void, Void> {
    public final TabView tabView;
    public final int mode;

    public WallpaperTask(TabView tabView, int mode) {
        this.mode = mode;
        this.tabView = tabView;
    }

    @Override
    protected Void doInBackground(String... params) {
        switch (mode) {
            case 0:
                final MineThemeTabView themeTabView = (MineThemeTabView) tabView;
                // params must hold at least one path; an empty array throws
                // ArrayIndexOutOfBoundsException.
                String wallpaperPath = params[0];
                Bitmap bitmap = null;
                try {
                    // decodeFile returns null for a file it cannot read. Decode errors,
                    // OutOfMemoryError included, are caught and leave bitmap null.
                    bitmap = BitmapFactory.decodeFile(wallpaperPath);
                } catch(OutOfMemoryError | Exception e) {
                }
                Context context = themeTabView.context;
                final Resources resources = context.getResources();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                PointF out = WallpaperUtils.getWallpaperSuggest(resources, wm);
                Bitmap cropped = WallpaperUtils.cropWallpaperBitmap(bitmap, out,
                        null);
                WallpaperUtils.realSetWallpaper(context, cropped, out);
                WallpaperUtils.saveSuggestWallpaperDimension(context);
                break;
            default:
                final MineThemeView themeView = (MineThemeView) tabView;
                wallpaperPath = params[0];
                bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(wallpaperPath);
                } catch(OutOfMemoryError | Exception e) {
                }
                // Here only a decoded bitmap is cropped and applied. A failed decode leaves the
                // wallpaper unchanged but still leads to the refresh.
                if (bitmap != null) {
                    context = themeView.context;
                    final Resources resources1 = context.getResources();
                    WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    PointF out1 = WallpaperUtils.getWallpaperSuggest(resources1, wm1);
                    Bitmap cropped1 = WallpaperUtils.cropWallpaperBitmap(bitmap, out1,
                            null);
                    WallpaperUtils.realSetWallpaper(context, cropped1, out1);
                    WallpaperUtils.saveSuggestWallpaperDimension(context);
                }
                break;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs whether or not the wallpaper was set, so the view is refreshed after every task.
        switch (mode) {
            case 0:
                final MineThemeTabView themeTabView = (MineThemeTabView) tabView;
                themeTabView.refresh();
                break;
            default:
                final MineThemeView themeView = (MineThemeView) tabView;
                themeView.refresh();
                break;
        }
        super.onPostExecute(aVoid);
    }
}
