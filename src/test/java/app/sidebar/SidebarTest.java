/*
 * Checks the sidebar opened by a left-edge swipe. It seeds a favourite app so the suggestions list
 * shows it first, then opens the edit screen from the sidebar's "Edit" control. On that screen it
 * turns News on and Recent off, reopens the sidebar in the same launcher and checks that the
 * widgets have changed. Each wait uses a loaded flag, because the sidebar and its widgets fill in
 * after the swipe returns.
 */
package app.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s.slidingmenu.custom.SidebarEditActivity;
import com.model.s.slidingmenu.custom.SidebarTaboolaNews;
import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.model.s.slidingmenu.lib.SlidingMenu;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.sidebar2.SuggestionsWidget;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    @Test
    public void swipeFromTheLeftEdgeOpensTheSidebarWithSuggestedApps() throws Exception {
        TestApps.registerApp("com.example.zebra", "Zebra");
        // The stored value is a package/class component string, so the suggestions list can
        // resolve the app registered just above.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_drawer_sort_favorite_list", "com.example.zebra/com.example.zebra.Main").commit();
        Launcher launcher = TestApps.startLauncher();
        SlidingMenu menu = launcher.mSlidingMenu;
        TestApps.swipeSidebarOpenFromLeftEdge(menu);

        SidebarLayoutCustom sidebar = launcher.mSidebarFragment.sidebarLayout;
        TestApps.awaitCondition(() -> sidebar.contentLoaded);
        SuggestionsWidget suggestions = sidebar.suggestionsWidget;
        TestApps.awaitCondition(() -> suggestions.dataLoaded);
        RecyclerView list = suggestions.findViewById(R.id.suggestion_one);
        // The RecyclerView creates row views only after measure and layout, so getChildAt would
        // return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        TextView first = list.getChildAt(0).findViewById(R.id.name_suggestion);
        assertEquals("Zebra", first.getText().toString());
        // The favourite comes first and the settings entry follows it.
        assertEquals("Launcher Settings", ((TextView) list.getChildAt(1).findViewById(R.id.name_suggestion)).getText().toString());

        ArrayList<View> edit = new ArrayList<>();
        sidebar.findViewsWithText(edit, "Edit", View.FIND_VIEWS_WITH_TEXT);
        edit.get(0).performClick();
        // The click is recorded by the shadow instead of starting a real activity; the captured
        // intent is then used to build the edit screen.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SidebarEditActivity.class.getName(), started.getComponent().getClassName());
        RecyclerView rows = Robolectric.buildActivity(SidebarEditActivity.class, started).setup().get().findViewById(R.id.sidebar_edit_list);
        // The edit list has one row per entry in KEYS.
        assertEquals(SidebarEditActivity.KEYS.length, rows.getAdapter().getItemCount());

        // Adding News and removing Recent shows when the sidebar next opens, in the same Launcher.
        rows.measure(0, 0);
        // The tall layout box lets the rows tagged "news" and "recent" be created so they can be
        // found by tag.
        rows.layout(0, 0, 1080, 2400);
        rows.findViewWithTag("news").performClick();
        rows.findViewWithTag("recent").performClick();
        // Closes without animation and idles the looper so the close is complete before the second
        // swipe.
        menu.closeDrawer(menu.menuLayer.view, false);
        ShadowLooper.idleMainLooper();
        TestApps.swipeSidebarOpenFromLeftEdge(menu);
        TestApps.awaitCondition(() -> sidebar.contentLoaded);
        assertNotNull(TestApps.find(sidebar, SidebarTaboolaNews.class));
        // Turning "recent" off is what removes the SuggestionsWidget from the reopened sidebar.
        assertNull(TestApps.find(sidebar, SuggestionsWidget.class));
    }
}
