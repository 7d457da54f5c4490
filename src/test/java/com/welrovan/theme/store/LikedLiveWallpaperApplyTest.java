/*
 * Checks that a liked live wallpaper appears in the Mine screen's wallpaper list, and that
 * applying it from its preview sets the system wallpaper. The test writes a small PNG and a live
 * wallpaper config naming two wallpapers into the cache directory. It marks only aurora as liked
 * and opens the Mine screen, then waits for the list to fill. Clicking the single row must start
 * PreviewActivity, and its apply button must leave a system wallpaper bitmap.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LikedLiveWallpaperApplyTest {
    @Test
    public void aLikedLiveWallpaperOpensItsPreviewWhichSetsTheWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getCacheDir(), "aurora.png");
        // An 8 x 8 PNG is written so the aurora entry's preview path points to a readable image.
        // The path given for rain's preview is not created.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(app.getCacheDir(), "live_wallpaper_config.json").toPath(), ("{\"wallpapers\":["
                + "{\"id\":\"aurora\",\"preview\":\"" + image.getPath() + "\"},{\"id\":\"rain\",\"preview\":\"r.png\"}]}").getBytes());
        // commit writes synchronously, so the like is stored before the Mine screen reads it.
        app.getSharedPreferences("wallpaper_likes", 0).edit().putStringSet("liked_wallpapers", Collections.singleton("aurora")).commit();

        MineWallpaperRecyclerView list = MineThemesTest.openMine(0).wallpaperRecyclerView;
        // Polls up to 100 times at 20 ms, about 2 seconds, idling the main looper each round so
        // posted results are delivered. The loop stops as soon as the adapter has items.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // EXACTLY specs force a 1080 x 1920 size, so the list creates its row views before they
        // are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only the liked aurora entry may be shown, so there must be exactly one row.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());

        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        activity.findViewById(R.id.live_preview_apply).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // Polls up to 200 times at 20 ms, about 4 seconds, until the preview is finishing. If it
        // never finishes, the wallpaper assertion still runs once the loop ends.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
