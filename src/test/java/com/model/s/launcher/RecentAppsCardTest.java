/*
 * Checks that the search page reached from the toolbox lists recently launched apps. Notes and
 * Maps are registered, and Maps plus a never-registered package are put on the desktop. Both icons
 * are tapped, then the toolbox's t9_search tile starts SearchActivity. The second card there holds
 * a RecyclerView of recent apps, which must show Maps first and start Notes from its second row.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.model.s.launcher.data.DrawerSortByFavoriteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecentAppsCardTest {
    @Test
    public void theToolboxSearchPageListsTheRecentAppsAndATapStartsOne() {
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        ComponentName maps = TestApps.registerApp("com.example.maps", "Maps");
        TestApps.addFavorite("Maps", AppInfo.makeLaunchIntent(maps), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 2, 1,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        TestApps.addFavorite("Gone", AppInfo.makeLaunchIntent(new ComponentName("com.example.gone", "com.example.gone.Main")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 3, 1, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        // From here on, the shadow application refuses to start intents that resolve to no
        // registered activity, so the Gone icon, whose package is never registered, cannot count
        // as a launch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Notes comes before Maps in the favourite sort list, yet the card lists Maps first, so
        // the card's order follows the taps and not this list.
        DrawerSortByFavoriteManager.getInstance(launcher).setSortFavoriteList(Arrays.asList(notes.flattenToString(), maps.flattenToString()));
        launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 1).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        launcher.getWorkspace().getScreenWithId(0).getChildAt(3, 1).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(maps, shadowOf(launcher).getNextStartedActivity().getComponent());
        ToolboxFolderToolsTest.openToolboxAndFind(launcher, "t9_search").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();

        // The recent-apps list is the first child of the second card in cardContainer.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) search.views.cardContainer.getChildAt(1)).getChildAt(0);
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // by hand at 480 by 800 before its children are counted.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("Maps", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(notes, shadowOf(search).getNextStartedActivity().getComponent());
    }
}
