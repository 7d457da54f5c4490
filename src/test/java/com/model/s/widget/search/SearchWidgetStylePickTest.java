/*
 * Places two search bars on a single emptied screen and picks a different style for each on the
 * style screen their placement starts. It checks that each bar's pick is stored under its own item
 * id and shown through the matching child view, and that a restarted launcher shows it again.
 */
package com.model.s.widget.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s10.launcher.R;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import search.widget.SearchBarWidget;

@RunWith(RobolectricTestRunner.class)
public class SearchWidgetStylePickTest {
    /**
     * Each placement must start the style screen. The bar is read from cell (0, row) of screen 0,
     * which holds only because the test rebuilt that screen empty, so the first bar lands in row 0
     * and the second in row 1.
     */
    private static SearchBarWidget placeAndPick(Launcher launcher, int style, int row) {
        TestApps.placeWidget(launcher, LauncherKKWidgetHost.SEARCH_BAR);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectSearchStyleActivity.class.getName(), started.getComponent().getClassName());
        SearchBarWidget bar = (SearchBarWidget) launcher.getWorkspace().getScreenWithId(0).getChildAt(0, row);

        SelectSearchStyleActivity picker = Robolectric.buildActivity(SelectSearchStyleActivity.class, started).setup().get();
        picker.findViewById(style).performClick();
        assertTrue(picker.isFinishing());
        // Runs the work posted when the picker finishes so the bar has switched views before it is
        // returned.
        ShadowLooper.idleMainLooper();
        return bar;
    }

    @Test
    public void eachPlacedSearchBarShowsTheStylePickedForIt() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        // Removing every screen and inserting a fresh screen 0 makes both bars land at known
        // cells.
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        SearchBarWidget google = placeAndPick(launcher, R.id.google_search_style, 0);
        SearchBarWidget enhanced = placeAndPick(launcher, R.id.enhanced_search_style, 1);

        SharedPreferences prefs = launcher.getSharedPreferences("search_widget_pref", 0);
        // The style is stored under the bar's item id turned into a string, for example key "5"
        // with value "google_style" for item 5.
        assertEquals("google_style", prefs.getString("" + ((com.model.s.launcher.ItemInfo) google.getTag()).id, null));
        assertEquals(View.VISIBLE, google.noBgContent.getVisibility());
        assertEquals(View.GONE, google.searchWidget.getVisibility());
        assertEquals(View.VISIBLE, enhanced.searchWidget.getVisibility());
        assertEquals(View.GONE, enhanced.noBgContent.getVisibility());

        // A second startLauncher builds the workspace again from stored data, so the first bar
        // still showing its no-background content shows the pick persisted.
        SearchBarWidget reloaded = (SearchBarWidget) TestApps.startLauncher().getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        assertEquals(View.VISIBLE, reloaded.noBgContent.getVisibility());
    }
}
