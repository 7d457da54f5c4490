/*
 * Tapping a store wallpaper must start WallpaperSetActivity for a result with request code 1. The
 * set screen must fetch the picture over HTTP, and its set button must apply the picture and save
 * a copy. A temporary directory serves wallpapers/hills.png through HotDataServer on a free port,
 * and the res_server preference points at that server. The path part of the configured url matches
 * the served file.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import hotdataserver.HotDataServer;
import themedata.WallpaperItem2;

@RunWith(RobolectricTestRunner.class)
public class WallpaperStoreTileTest {
    @Test
    public void tappingAStoreWallpaperOpensItsSetScreenWithItsFetchedPictureWhichSetSets() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Files.write(new File(cache, "wallpaper_config.json").toPath(),
                "{\"wallpapers\":[{\"name\":\"Hills\",\"url\":\"https://res.example/wallpapers/hills.png\"}]}".getBytes());
        File served = Files.createTempDirectory("res").toFile();
        new File(served, "wallpapers").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(served, "wallpapers/hills.png"))) {
            // The 40 by 30 size lets the test tell the fetched picture apart by its width.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // res_server.
        HttpServer server = HotDataServer.start(0, served);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("res_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        KKStoreTabHostActivity store = TestApps.openStoreTab("WALLPAPER");

        RecyclerView list = store.findViewById(R.id.wallpaper_list);
        list.getChildAt(0).performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult started = Shadows.shadowOf(store).getNextStartedActivityForResult();
        assertEquals(WallpaperSetActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals("Hills", ((WallpaperItem2) started.intent.getSerializableExtra("wallpaper_data")).name);

        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, started.intent).setup().get();
        TestApps.idle();
        // The server is stopped once the set screen has idled, so the 40 pixel width check shows
        // the picture was already fetched.
        server.stop(0);
        assertEquals(40, ((BitmapDrawable) set.previewImage.getDrawable()).getBitmap().getWidth());
        set.findViewById(R.id.wallpaperset).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(set);
        // Applying finishes after the click returns, so the test waits on a condition. It must
        // also leave a non-empty Hills.png in WALLPAPER_DIR, named after the wallpaper.
        TestApps.awaitCondition(() -> Shadows.shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertTrue(new File(WallpaperSetActivity.WALLPAPER_DIR, "Hills.png").length() > 0);
    }
}
