/*
 * Tests the theme tabs screen reached through the store's More button: the popular and latest
 * grids, sorting, likes, the category page with its tag filter, and the preview placeholder. The
 * openFromStore helpers, which ThemeSearchTest also uses, write a theme_config.json with the
 * caller's themes and tag_groups. They then open the store on its theme tab, press More on the
 * feed, and build the activity the store started. The tests work on the pages of binding.viewpage:
 * the first child is popular, the second is latest, and a later child holds the categories.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.view.ThemeFeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ThemeTabTest {
    /**
     * Shorthand with an empty tag group list, for tests that do not filter by tag.
     */
    static ThemeTabActivity openFromStore(String themesJson) throws Exception {
        return openFromStore(themesJson, "[]");
    }

    static ThemeTabActivity openFromStore(String themesJson, String tagGroups) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The themes string is spliced in as array items, so callers pass comma-separated objects
        // without brackets. tagGroups must itself be a JSON array.
        Files.write(new File(app.getCacheDir(), "theme_config.json").toPath(),
                ("{\"themes\":[" + themesJson + "],\"tag_groups\":" + tagGroups + "}").getBytes());
        KKStoreTabHostActivity store = TestApps.openStoreTab("THEME");
        TestApps.find(store.getWindow().getDecorView(), ThemeFeedView.class).findViewById(R.id.more_button).performClick();
        ThemeTabActivity tabs = Robolectric.buildActivity(ThemeTabActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        // Lets the tabs activity bind its pages before the caller reads grid children.
        ShadowLooper.idleMainLooper();
        return tabs;
    }

    /**
     * Reads the name label of the first laid-out cell, which after sorting is the top theme.
     */
    static String firstName(GridView grid) {
        return ((TextView) grid.getChildAt(0).findViewById(R.id.theme_name)).getText().toString();
    }

    @Test
    public void storeMoreOpensPopularLatestAndCategoryPagesWithSort() throws Exception {
        ThemeTabActivity tabs = openFromStore("{\"theme_name\":\"Neon\",\"theme_id\":1,\"theme_like\":9},"
                + "{\"theme_name\":\"Ocean\",\"theme_id\":2,\"theme_like\":3}");
        GridView popular = (GridView) tabs.binding.viewpage.getChildAt(0);
        GridView latest = (GridView) tabs.binding.viewpage.getChildAt(1);
        assertEquals("Neon", firstName(popular));
        // Two themes give three cells in popular. The third cell is tapped later, and it is
        // expected to switch the pager to the latest page instead of opening a detail screen.
        assertEquals(3, popular.getCount());
        popular.getChildAt(0).findViewById(R.id.theme_like).performClick();
        // Neon starts at 9 likes and comes first in popular, so one tap shows 10.
        assertEquals("10", ((TextView) popular.getChildAt(0).findViewById(R.id.theme_like_num)).getText().toString());
        popular.getChildAt(0).findViewById(R.id.image_view).performClick();
        // Tapping a theme's image opens ThemeDetailActivity.
        assertEquals(ThemeDetailActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        popular.getChildAt(2).findViewById(R.id.image_view).performClick();
        assertEquals(1, tabs.binding.viewpage.getCurrentItem());

        tabs.binding.themeSort.performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the first sort option must put Ocean first on the latest page. Its count then
        // goes from 3 to 4 on a tap.
        sort.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Ocean", firstName(latest));
        latest.getChildAt(0).findViewById(R.id.theme_like).performClick();
        assertEquals("4", ((TextView) latest.getChildAt(0).findViewById(R.id.theme_like_num)).getText().toString());

        tabs.binding.indicatorLayout.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // The categories grid is taken as the last pager child. Its first cell must show the first
        // name in theme_categories_name.
        GridView categories = (GridView) tabs.binding.viewpage.getChildAt(tabs.binding.viewpage.getChildCount() - 1);
        assertEquals(tabs.getResources().getStringArray(R.array.theme_categories_name)[0],
                ((TextView) categories.getChildAt(0).findViewById(R.id.theme_category_name)).getText().toString());
    }

    @Test
    public void categoryTapOpensTheTagFilterWhoseApplyListsTheThemesOfTheChosenTags() throws Exception {
        // Neon and Ocean share the category Cool and Forest is in Simple, so the two themes listed
        // after tapping the first category are the Cool ones. The tag groups put Light and Dark in
        // the first filter row and Blue in the second. The two empty groups add no tags.
        ThemeTabActivity tabs = openFromStore("{\"theme_name\":\"Neon\",\"category_name\":[\"Cool\"],\"tag_category\":[\"Dark\",\"Blue\"]},"
                + "{\"theme_name\":\"Ocean\",\"category_name\":[\"Cool\"],\"tag_category\":[\"Light\",\"Blue\"]},"
                + "{\"theme_name\":\"Forest\",\"category_name\":[\"Simple\"],\"tag_category\":[\"Dark\"]}",
                "[[\"Light\",\"Dark\"],[\"Blue\"],[],[]]");
        tabs.binding.indicatorLayout.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        GridView categories = (GridView) tabs.binding.viewpage.getChildAt(2);
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        NewThemeTabActivity filter = Robolectric.buildActivity(NewThemeTabActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        GridView list = filter.findViewById(R.id.theme_list);
        assertEquals(2, list.getAdapter().getCount());

        filter.findViewById(R.id.theme_filter).performClick();
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.view.ViewGroup) popup.findViewById(R.id.filter_first)).getChildAt(1).performClick();
        popup.findViewById(R.id.filter_apply).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Neon", ((themedata.ThemeConfig) list.getAdapter().getItem(0)).themeName);
        assertEquals("Dark", ((TextView) filter.findViewById(R.id.selected_categories)).getText().toString());
    }

    @Test
    public void aThemeWithoutPreviewBoundToTheMoreCellShowsThePlaceholder() throws Exception {
        ThemeTabActivity tabs = openFromStore("{\"theme_name\":\"Neon\"}");
        GridView popular = (GridView) tabs.binding.viewpage.getChildAt(0);
        TestApps.idle();
        // Binding position 0 into the view of cell 1 exercises view reuse. A theme with no preview
        // data must still get a ThemePreviewDrawable as its placeholder once posted work has run.
        android.view.View cell = popular.getAdapter().getView(0, popular.getChildAt(1), popular);
        TestApps.idle();
        assertTrue(((android.widget.ImageView) cell.findViewById(R.id.image_view)).getDrawable()
                instanceof themepreview.ThemePreviewDrawable);
    }
}
