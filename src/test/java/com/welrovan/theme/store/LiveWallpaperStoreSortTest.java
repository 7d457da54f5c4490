/*
 * Checks that the store's live tab opens the full live wallpaper list, and that sort entry 2
 * reorders it by likes. The test writes a config with three wallpapers whose likes are 1, 9 and 5
 * and starts the store on the LIVE_WALLPAPER tab. It clicks the fragment's second child to open
 * LiveWallpaperActivity and waits for wallpaperItems to load. The shown ids are compared before
 * and after a choice in the sort dialog.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.wallpaper.ui.WallpaperListAdapter;
import app.wallpaper.ui.WallpaperSection;
import theme.ui.LiveWallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperStoreSortTest {
    @Test
    public void theLiveTabOpensAllLiveWallpapersWhichSortByLikes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "live_wallpaper_config.json").toPath(), ("{\"wallpapers\":["
                + "{\"id\":\"a\",\"likes\":1},{\"id\":\"b\",\"likes\":9},{\"id\":\"c\",\"likes\":5}]}").getBytes());
        KKStoreTabHostActivity.startTab(app, "LIVE_WALLPAPER", 0, false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling lets the store attach its tab fragments before they are searched.
        ShadowLooper.idleMainLooper();
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            // Clicks the second child of the live fragment's root. The started intent is read from
            // the store on the next line.
            if (f instanceof LiveWallpaperFragment) ((ViewGroup) f.getView()).getChildAt(1).performClick();
        }
        LiveWallpaperActivity live = Robolectric.buildActivity(LiveWallpaperActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        // Polls up to 100 times at 20 ms, idling the main looper each round, until the items have
        // loaded.
        for (int i = 0; i < 100 && live.wallpaperItems.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Before sorting, the ids appear in config order: a, b, c.
        assertEquals("abc", shownIds(live));

        live.findViewById(R.id.sort).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView sorts = TestApps.find(dialog.getWindow().getDecorView(), ListView.class);
        // Clicks position 2 in the dialog's list. The expected order bca is b (9), c (5), a (1),
        // which is descending by likes.
        sorts.performItemClick(null, 2, 2);

        assertEquals(2, LiveWallpaperActivity.getSortMode(live));
        assertEquals("bca", shownIds(live));
    }

    /**
     * Joins the ids of the adapter's sections whose type is 2, in adapter order, so one string
     * comparison checks both membership and order. Sections of other types are skipped.
     */
    private static String shownIds(LiveWallpaperActivity live) {
        StringBuilder ids = new StringBuilder();
        ArrayList sections = ((WallpaperListAdapter) live.wallpaperRecycler.getAdapter()).sections.items;
        for (Object s : sections) {
            if (((WallpaperSection) s).type == 2) ids.append(((WallpaperSection) s).wallpaperItem.id);
        }
        return ids.toString();
    }
}
