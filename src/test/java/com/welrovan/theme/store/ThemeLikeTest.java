/*
 * Seeds a cached theme config with one theme, Neon, at 7 likes, opens the store on its theme tab
 * and taps the like control of the first row. The first test calls startTab, reads back the intent
 * it posted on the application and builds the store from it. The second uses TestApps.openStoreTab
 * instead. Both check the like through ThemeConstants as well as the view, so the stored state and
 * the shown count must agree.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ThemeLikeTest {
    @Test
    public void likingAThemeInTheStoreStoresTheLike() throws Exception {
        // The store is expected to read theme_config.json from the cache directory, so this file
        // must be written before the activity starts. The 7 is the starting like count that the
        // later assertions build on.
        File config = new File(RuntimeEnvironment.getApplication().getCacheDir(), "theme_config.json");
        Files.write(config.toPath(), "{\"themes\":[{\"theme_name\":\"Neon\",\"theme_like\":7}]}".getBytes());
        KKStoreTabHostActivity.startTab(RuntimeEnvironment.getApplication(), "THEME", 0, false);
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        // Idling the main looper lets posted work, such as loading and binding the list, run
        // before rows are read. Without it, getChildAt(0) may find no row.
        ShadowLooper.idleMainLooper();

        RecyclerView list = store.findViewById(R.id.recycler_view);
        View row = list.getChildAt(0);
        assertEquals("Neon", ((TextView) row.findViewById(R.id.theme_name)).getText().toString());
        row.findViewById(R.id.theme_like).performClick();

        assertTrue(ThemeConstants.isLiked(store, "Neon"));
        // One tap takes the stored count from 7 to 8, and the label in the same row must show the
        // same value.
        assertEquals(8, ThemeConstants.getLikeCount(store, 0, "Neon"));
        assertEquals("8", ((TextView) row.findViewById(R.id.theme_like_num)).getText().toString());
    }

    @Test
    public void unlikingAThemeStoresTheLoweredCount() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "theme_config.json").toPath(),
                "{\"themes\":[{\"theme_name\":\"Neon\",\"theme_like\":7}]}".getBytes());
        KKStoreTabHostActivity store = com.model.s.launcher.TestApps.openStoreTab("THEME");
        View like = ((RecyclerView) store.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.theme_like);
        like.performClick();
        // Two taps like and then unlike, so the count goes 7, then 8, then back to 7, and the
        // liked flag ends false.
        like.performClick();

        assertFalse(ThemeConstants.isLiked(store, "Neon"));
        assertEquals(7, ThemeConstants.getLikeCount(store, 0, "Neon"));
    }
}
