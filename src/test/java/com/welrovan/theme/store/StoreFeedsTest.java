/*
 * Robolectric tests for the wallpaper and live wallpaper feeds on the store's theme tab and for
 * the wallpaper detail page they open. Each test writes config JSON into the cache dir before
 * building a screen, because the feeds and the detail page load from it. Each then waits on the
 * main looper until the asynchronous load fills the lists. firstChild forces a layout so that
 * RecyclerView rows exist to click.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.preview.PreviewActivity;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import likes.LikeManager;
import themedata.WallpaperItem2;
import theme.ui.ThemeFragment;

@RunWith(RobolectricTestRunner.class)
public class StoreFeedsTest {
    @Test
    public void theThemeTabFeedsOpenAWallpaperLikeItAndOpenALiveWallpaperPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "wallpaper_config.json").toPath(),
                "{\"wallpapers\":[{\"name\":\"sea\",\"url\":\"sea.png\"}]}".getBytes());
        Files.write(new File(app.getCacheDir(), "live_wallpaper_config.json").toPath(),
                "{\"wallpapers\":[{\"id\":\"aurora\",\"preview\":\"a.png\"}]}".getBytes());
        KKStoreTabHostActivity store = TestApps.openStoreTab("THEME");
        ViewGroup feeds = null;
        // If several ThemeFragments are attached the last one wins; if none is, feeds stays null
        // and the cast below throws.
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeFragment) feeds = (ViewGroup) f.getView();
        }
        // Children 1 and 2 of the fragment's root are the wallpaper and live wallpaper feeds.
        WallpaperFeedView wallpapers = (WallpaperFeedView) feeds.getChildAt(1);
        LiveWallpaperFeedView live = (LiveWallpaperFeedView) feeds.getChildAt(2);
        // Waits up to 100 rounds of 20 ms, about two seconds, until both feeds have items.
        for (int i = 0; i < 100 && (wallpapers.items.isEmpty() || live.getItems().isEmpty()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        View tile = firstChild(wallpapers.binding.recyclerView);
        tile.findViewById(R.id.wallpaper_item).performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals("sea", ((WallpaperItem2) detail.getSerializableExtra("wallpaper_data")).name);
        tile.findViewById(R.id.like_icon).performClick();
        assertTrue(LikeManager.isLiked(store, "sea"));
        // With one configured wallpaper, row 1 holds the more button, which opens the store on the
        // WALLPAPER tab through the application.
        wallpapers.binding.recyclerView.getChildAt(1).findViewById(R.id.more_button).performClick();
        assertEquals("WALLPAPER", shadowOf(app).getNextStartedActivity().getStringExtra("EXTRA_TAB_STRING"));

        firstChild(live.getBinding().recyclerView).findViewById(R.id.image_view).performClick();
        assertEquals(PreviewActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        // The config is rewritten before the detail page is built so its related list, loaded
        // then, has reef as well as sea.
        Files.write(new File(app.getCacheDir(), "wallpaper_config.json").toPath(),
                "{\"wallpapers\":[{\"name\":\"sea\",\"url\":\"sea.png\"},{\"name\":\"reef\",\"url\":\"reef.png\"}]}".getBytes());
        WallpaperDetailActivity page = Robolectric.buildActivity(WallpaperDetailActivity.class, detail).setup().get();
        theme.ui.WallpaperDetailFragment fragment = (theme.ui.WallpaperDetailFragment) page.getSupportFragmentManager().getFragments().get(0);
        TestApps.awaitCondition(() -> !fragment.getItems().isEmpty());
        assertEquals("sea", fragment.binding.titleText.getText().toString());
        // The shown wallpaper is sea, yet the related list starts with reef, so the shown
        // wallpaper is not first.
        assertEquals("reef", fragment.getItems().get(0).name);
        fragment.binding.likeButton.performClick();
        // sea was liked from the feed above, so the detail like button toggles it back off.
        assertFalse(LikeManager.isLiked(page, "sea"));
        page.findViewById(R.id.wallpaper_detail_set).performClick();
        assertEquals(WallpaperSetActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRelatedWallpaperRowReusedForOneWithoutThumbnailDropsTheOldImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // reef has a url and sand has none, giving one row with an image and one without.
        Files.write(new File(app.getCacheDir(), "wallpaper_config.json").toPath(),
                "{\"wallpapers\":[{\"name\":\"reef\",\"url\":\"reef.png\"},{\"name\":\"sand\"}]}".getBytes());
        WallpaperItem2 sea = new WallpaperItem2();
        sea.name = "sea";
        WallpaperDetailActivity page = Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent(app, WallpaperDetailActivity.class).putExtra("wallpaper_data", sea)).setup().get();
        theme.ui.WallpaperDetailFragment fragment = (theme.ui.WallpaperDetailFragment) page.getSupportFragmentManager().getFragments().get(0);
        TestApps.awaitCondition(() -> fragment.getItems().size() == 2);
        RecyclerView.Adapter adapter = fragment.binding.list.getAdapter();
        // One holder is created and bound twice to mimic RecyclerView reusing a row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(fragment.binding.list, 0);
        adapter.bindViewHolder(row, 0);
        android.widget.ImageView image = row.itemView.findViewById(R.id.wallpaper_item);
        assertNotNull(image.getDrawable());
        adapter.bindViewHolder(row, 1);
        // Binding the item without a url must clear reef's image instead of keeping it.
        assertNull(image.getDrawable());
    }

    /**
     * Measures and lays out at 1080x1920 so the RecyclerView creates child views, then returns the
     * first, which is null if the adapter is empty.
     */
    private static View firstChild(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
