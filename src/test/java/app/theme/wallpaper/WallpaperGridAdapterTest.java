/*
 * Checks that a grid cell reused for a cached wallpaper still shows that wallpaper after the
 * download started for its earlier position finishes.
 */
package app.theme.wallpaper;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import themedata.WallpaperItem2;

@RunWith(RobolectricTestRunner.class)
public class WallpaperGridAdapterTest {
    /**
     * Builds an item with only its url set.
     */
    private static WallpaperItem2 item(String url) {
        WallpaperItem2 item = new WallpaperItem2();
        item.url = url;
        return item;
    }

    @Test
    public void aCellRecycledForACachedWallpaperKeepsItWhenTheOldDownloadEnds() {
        Context context = RuntimeEnvironment.getApplication();
        // The download runs at once; its result reaches the cell when the main looper runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WallpaperGridAdapter adapter = new WallpaperGridAdapter(context, new ArrayList(Arrays.asList(
                item("https://wallpapers.example/downloading.png"), item("https://wallpapers.example/cached.png"))));
        Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Put in the adapter's cache, so position 1 needs no download.
        adapter.bitmapCache.put("https://wallpapers.example/cached.png", cached);
        FrameLayout grid = new FrameLayout(context);

        // Position 0 is not cached, so this starts its download for the cell.
        View cell = adapter.getView(0, null, grid);
        // The same cell is reused for position 1, which is served from the cache.
        adapter.getView(1, cell, grid);
        // Delivers the old download's result to the reused cell.
        ShadowLooper.idleMainLooper();

        ImageView image = cell.findViewById(R.id.wallpaperitem);
        // The cell must still show the cached bitmap, not the result for position 0.
        assertSame(cached, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
