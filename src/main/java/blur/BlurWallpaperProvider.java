package blur;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherTask2;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class BlurWallpaperProvider {
    private final Launcher mLauncher;
    private final Set<Drawable> mDrawables = Collections.newSetFromMap(new WeakHashMap<>());
    private Bitmap mWallpaper;

    public BlurWallpaperProvider(Launcher launcher) {
        mLauncher = launcher;
    }

    public void refresh() {
        new Thread(() -> {
            new LauncherTask2(0).run();
            mLauncher.runOnUiThread(() -> {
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
