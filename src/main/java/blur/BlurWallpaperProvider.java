/*
 * Keeps a blurred copy of the wallpaper for the launcher and redraws registered drawables when it
 * changes. It refreshes when the launcher reaches ON_CREATE and on every broadcast it receives.
 * Each refresh runs the blur task on a new thread, then on the UI thread reads the blurred result
 * and invalidates every registered drawable.
 */
package blur;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.WallpaperBlurTask;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class BlurWallpaperProvider extends BroadcastReceiver implements LifecycleEventObserver {
    private final Launcher mLauncher;
    /**
     * A set backed by a WeakHashMap, so a drawable that is otherwise unreferenced is dropped
     * without an explicit remove.
     */
    private final Set<Drawable> mDrawables = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Null until the first refresh completes. It is written only on the UI thread.
     */
    private Bitmap mWallpaper;

    public BlurWallpaperProvider(Launcher launcher) {
        mLauncher = launcher;
        // Observing from the constructor means an owner already past creation still receives
        // ON_CREATE while catching up, so the first refresh is not missed.
        launcher.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            refresh();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        refresh();
    }

    public void refresh() {
        new Thread(() -> {
            new WallpaperBlurTask(0).run();
            mLauncher.runOnUiThread(() -> {
                // Read only after the blur task has finished on the worker thread, so it picks up
                // the new result.
                mWallpaper = WallpaperUtils.getWallpaperBlur();
                for (Drawable drawable : mDrawables) drawable.invalidateSelf();
            });
        }).start();
    }

    public Bitmap getWallpaper() {
        return mWallpaper;
    }

    public void addDrawable(Drawable drawable) {
        mDrawables.add(drawable);
    }
}
