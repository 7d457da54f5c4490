/*
 * Checks that the store's wallpaper tab groups the cached wallpapers by category, and that tapping
 * a wallpaper opens the set screen with that item. The config holds Hills in Scenery, and Cat and
 * Dog in Animal, with Dog marked unavailable.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import themedata.WallpaperItem2;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCategoryTest {
    @Test
    public void tappingACategoryShowsItsWallpapersAndATileOpensTheSetScreen() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Files.write(new File(cache, "wallpaper_config.json").toPath(), ("{\"wallpapers\":["
                + "{\"name\":\"Hills\",\"url\":\"hills.png\",\"category\":\"Scenery\"},"
                + "{\"name\":\"Cat\",\"url\":\"cat.png\",\"category\":\"Animal\"},"
                + "{\"name\":\"Dog\",\"url\":\"dog.png\",\"category\":\"Animal\",\"available\":false}]}").getBytes());
        // startTab only records an intent on the application. The test picks that intent up,
        // builds the activity itself, and idles so the category list binds.
        KKStoreTabHostActivity.startTab(RuntimeEnvironment.getApplication(), "WALLPAPER", 0, false);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView grid = store.findViewById(R.id.wallpaper_category_list);
        // Tapping the second category cell must leave the grid with a single item, Cat, because
        // Dog is marked unavailable.
        grid.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        // The tapped wallpaper is passed to WallpaperSetActivity as a serializable WallpaperItem2
        // under wallpaper_data.
        Intent started = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Cat", ((WallpaperItem2) started.getSerializableExtra("wallpaper_data")).name);
    }
}
