package app.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.sidebar2.SuggestionsWidget;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void swipeOpen(SlidingMenu menu) {
        long t = SystemClock.uptimeMillis();
        float y = menu.getHeight() / 2f;
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int i = 1; i <= 10; i++) {
            menu.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 2 + i * 60, y, 0));
        }
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 602, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(menu.isDrawerOpen(menu.menuLayer.view));
    }

    @Test
    public void swipeFromTheLeftEdgeOpensTheSidebarWithSuggestedApps() throws Exception {
        TestApps.registerApp("com.example.zebra", "Zebra");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_drawer_sort_favorite_list", "com.example.zebra/com.example.zebra.Main").commit();
        Launcher launcher = TestApps.startLauncher();
        SlidingMenu menu = launcher.mSlidingMenu;
        swipeOpen(menu);

        SidebarLayoutCustom sidebar = launcher.mSidebarFragment.sidebarLayout;
        await(() -> sidebar.contentLoaded);
        SuggestionsWidget suggestions = sidebar.suggestionsWidget;
        await(() -> suggestions.dataLoaded);
        RecyclerView list = suggestions.findViewById(R.id.suggestion_one);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        TextView first = list.getChildAt(0).findViewById(R.id.name_suggestion);
        assertEquals("Zebra", first.getText().toString());
        assertEquals("Launcher Settings", ((TextView) list.getChildAt(1).findViewById(R.id.name_suggestion)).getText().toString());

        ArrayList<View> edit = new ArrayList<>();
        sidebar.findViewsWithText(edit, "Edit", View.FIND_VIEWS_WITH_TEXT);
        edit.get(0).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SidebarEditActivity.class.getName(), started.getComponent().getClassName());
        RecyclerView rows = Robolectric.buildActivity(SidebarEditActivity.class, started).setup().get().findViewById(R.id.sidebar_edit_list);
        assertEquals(SidebarEditActivity.KEYS.length, rows.getAdapter().getItemCount());

        // Adding News and removing Recent shows when the sidebar next opens, in the same Launcher.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        rows.findViewWithTag("news").performClick();
        rows.findViewWithTag("recent").performClick();
        menu.closeDrawer(menu.menuLayer.view, false);
        ShadowLooper.idleMainLooper();
        swipeOpen(menu);
        await(() -> sidebar.contentLoaded);
        assertNotNull(TestApps.find(sidebar, SidebarTaboolaNews.class));
        assertNull(TestApps.find(sidebar, SuggestionsWidget.class));
    }
}
