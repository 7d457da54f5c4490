/*
 * Checks where a wallpaper like is stored and how it comes back. Liking a wallpaper in the store
 * must record it in the wallpaper_likes preferences twice: as a liked_ flag for its name, and in
 * the liked_wallpapers string set. Reopening the store must show the like again, and a second tap
 * must remove it from both places and lower the count to 0.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperLikeTest {
    @Test
    public void likingAWallpaperInTheStoreStoresTheLikeWhichShowsAgainAndATapTakesBack() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        String image = new File(cache, "sea.png").getPath();
        // sea.png is never written, so these checks depend only on the wallpaper's name, Sea, not
        // on a loaded picture.
        Files.write(new File(cache, "wallpaper_config.json").toPath(), ("{\"wallpapers\":[{\"name\":\"Sea\",\"url\":\"" + image + "\"}]}").getBytes());
        KKStoreTabHostActivity store = TestApps.openStoreTab("WALLPAPER");

        RecyclerView list = store.findViewById(R.id.wallpaper_list);
        View cell = list.getChildAt(0);
        cell.findViewById(R.id.wallpaper_like).performClick();

        assertTrue(store.getSharedPreferences("wallpaper_likes", 0).getBoolean("liked_Sea", false));
        assertTrue(store.getSharedPreferences("wallpaper_likes", 0).getStringSet("liked_wallpapers", null).contains("Sea"));
        // The count starts at 0 when nothing is stored, so one like shows 1.
        assertEquals("1", ((TextView) cell.findViewById(R.id.like_num)).getText().toString());

        // Opening the store again builds fresh views. The count of 1 there must therefore come
        // from the stored like, not from the earlier cell.
        store = TestApps.openStoreTab("WALLPAPER");
        cell = ((RecyclerView) store.findViewById(R.id.wallpaper_list)).getChildAt(0);
        TextView count = cell.findViewById(R.id.like_num);
        assertEquals("1", count.getText().toString());
        cell.findViewById(R.id.wallpaper_like).performClick();
        assertEquals("0", count.getText().toString());
        assertFalse(store.getSharedPreferences("wallpaper_likes", 0).getBoolean("liked_Sea", true));
        assertFalse(store.getSharedPreferences("wallpaper_likes", 0).getStringSet("liked_wallpapers", null).contains("Sea"));
    }
}
