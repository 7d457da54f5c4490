package search.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.search.SearchActivity;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchBarWidgetTest {
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    @Test
    public void placedSearchBarOpensSearchAndFollowsItsStyle() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int row = new LauncherKKWidgetHost().getWidgetTypes().indexOf(LauncherKKWidgetHost.findType(LauncherKKWidgetHost.SEARCH_BAR));
        assertEquals(launcher.getString(R.string.widget_search_bar), list.getAdapter().getItem(row));
        list.performItemClick(list.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();

        SearchBarWidget bar = (SearchBarWidget) launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        shadowOf(launcher).getNextStartedActivity();
        assertEquals(View.VISIBLE, bar.searchWidget.getVisibility());
        bar.findViewById(R.id.search_widget_button_container).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_search_bar_background", "6").commit();
        assertEquals(View.VISIBLE, bar.pictureView.getVisibility());
        assertEquals(View.GONE, bar.searchWidget.getVisibility());

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_search_bar_background", "3").commit();
        assertEquals(View.VISIBLE, bar.gContent.getVisibility());
        assertTrue(bar.dayText.getText().length() > 0);
    }
}
