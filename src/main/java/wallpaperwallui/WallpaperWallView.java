/*
 * Cycles the system wallpaper through stored image paths on a timer posted to the main looper. One
 * shared instance exists; start resets the cycle, and each run sets the next image and then
 * reposts itself after the stored interval.
 */
package wallpaperwallui;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

import analytics.Analytics;

public class WallpaperWallView implements Runnable {
    public static final WallpaperWallView wall = new WallpaperWallView();
    public final WallpaperWallConfig config = new WallpaperWallConfig();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private int next;

    public void start(Context context) {
        this.context = context.getApplicationContext();
        next = 0;
        // Drops any pending tick so repeated starts never leave two cycles running.
        handler.removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        ArrayList<String> images = Analytics.loadImages(context);
        // With no images the cycle stops and is not rescheduled.
        if (images.isEmpty()) return;
        // Wraps around: with three images, next at 4 picks index 1.
        Bitmap bitmap = BitmapFactory.decodeFile(images.get(next++ % images.size()));
        try {
            if (bitmap != null) WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        config.intervalChanged = false;
        // Defaults to 600000 ms, ten minutes.
        handler.postDelayed(this, context.getSharedPreferences("wallpaper_wall_prefs", 0).getLong("interval_times", 600000L));
    }
}
