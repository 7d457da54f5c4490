/*
 * Checks the wallpaper list screen in two ways. The first launches it with an item list in the
 * intent and checks tile binding, the like counter and opening the preview. The second swaps in an
 * adapter built from hand-made sections and checks the title row, the capped top-liked row and
 * "view all". Both tests lay the list out by hand through the layout helper, because RecyclerView
 * only creates child views during layout.
 */
package app.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.TopLikeRecyclerView;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallpaperListTest {

    /**
     * Builds a minimal item with only id, likes and a preview path, which lies under /nonexistent.
     */
    private static WallpaperItem item(String id, int likes) {
        WallpaperItem item = new WallpaperItem();
        item.id = id;
        item.likes = likes;
        item.previewUrl = "/nonexistent/" + id + ".png";
        return item;
    }

    /**
     * Idles first so any pending adapter updates are applied. It then measures and lays out at an
     * exact 1080×1920 so the list creates its visible children.
     */
    private static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void tilesBindItemsAndOpenThePreview() {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        items.add(item("sea", 7));
        items.add(item("sky", 3));
        Intent intent = new Intent().putExtra("extra_title", "Top liked")
                .putParcelableArrayListExtra("extra_wallpaper_items", items);
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.live_list_recycler);
        layout(list);
        // Both items fit on screen, so there is one child per item in intent order.
        assertEquals(2, list.getChildCount());
        assertEquals("7", ((TextView) list.getChildAt(0).findViewById(R.id.likes_number)).getText().toString());
        assertEquals("3", ((TextView) list.getChildAt(1).findViewById(R.id.likes_number)).getText().toString());

        list.getChildAt(1).findViewById(R.id.like_container).performClick();
        // A tap on the like control raises the second item's count from 3 to 4 and updates its
        // label in place.
        assertEquals("4", ((TextView) list.getChildAt(1).findViewById(R.id.likes_number)).getText().toString());

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        // The preview intent carries the tapped item itself, so its id matches the first item,
        // "sea".
        WallpaperItem opened = started.getParcelableExtra("extra_wallpaper_item");
        assertEquals("sea", opened.id);
    }

    @Test
    public void titleAndTopLikeRowsBindAndViewAllOpensTheList() {
        // Launched with no extras; its list adapter is replaced below.
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        WallpaperSectionList sections = new WallpaperSectionList();
        WallpaperSection title = new WallpaperSection();
        // In this adapter, the type 8 section at index 0 binds as a plain TextView title and the
        // type 4 section at index 1 holds a TopLikeRecyclerView, as the assertions below show.
        title.type = 8;
        title.titleResId = R.string.wallpaper_tab_top_liked;
        WallpaperSection topLike = new WallpaperSection();
        topLike.type = 4;
        topLike.items = new ArrayList();
        // Seven items with likes 0 to 6, more than the row shows.
        for (int i = 0; i < 7; i++) topLike.items.add(item("w" + i, i));
        sections.items.add(title);
        sections.items.add(topLike);
        RecyclerView list = activity.findViewById(R.id.live_list_recycler);
        list.setAdapter(new WallpaperListAdapter(activity, sections));
        layout(list);

        assertEquals("Top liked", ((TextView) list.getChildAt(0)).getText().toString());
        TopLikeRecyclerView row = list.getChildAt(1).findViewById(R.id.recyclerview);
        // The row shows 5 of the 7 items.
        assertEquals(5, row.adapter.getItemCount());

        list.getChildAt(1).findViewById(R.id.view_all).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperListActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<WallpaperItem> sent = started.getParcelableArrayListExtra("extra_wallpaper_items");
        // "View all" passes the whole section, all seven items, not just the five shown.
        assertEquals(7, sent.size());
        assertTrue(started.getStringExtra("extra_title").length() > 0);
    }
}
