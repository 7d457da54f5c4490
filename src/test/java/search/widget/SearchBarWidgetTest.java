/*
 * Checks under Robolectric that a search bar widget placed on a rebuilt first workspace screen
 * starts SearchActivity when its button container is clicked, and that it switches which of its
 * views is shown when pref_search_bar_background changes.
 */
package search.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.example.search.SearchActivity;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchBarWidgetTest {
    @Test
    public void placedSearchBarOpensSearchAndFollowsItsStyle() {
        Launcher launcher = TestApps.startLauncher();
        // Leaving only an empty screen 0 makes the placed widget the child at cell 0,0, which is
        // where the test reads it back.
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        assertEquals(launcher.getString(R.string.widget_search_bar), TestApps.placeWidget(launcher, LauncherKKWidgetHost.SEARCH_BAR));
        // Drains the tasks that placing posted to the main looper, so the widget view exists
        // before it is looked up.
        ShadowLooper.idleMainLooper();

        SearchBarWidget bar = (SearchBarWidget) launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        // Discards any activity start left over from launching or placing, so the next call
        // returns only the start the click causes.
        shadowOf(launcher).getNextStartedActivity();
        assertEquals(View.VISIBLE, bar.searchWidget.getVisibility());
        bar.findViewById(R.id.search_widget_button_container).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        // No looper idle follows each commit, so the bar must switch its views before commit
        // returns for these assertions to hold.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_search_bar_background", "6").commit();
        assertEquals(View.VISIBLE, bar.pictureView.getVisibility());
        assertEquals(View.GONE, bar.searchWidget.getVisibility());

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_search_bar_background", "3").commit();
        assertEquals(View.VISIBLE, bar.gContent.getVisibility());
        assertTrue(bar.dayText.getText().length() > 0);
    }
}
