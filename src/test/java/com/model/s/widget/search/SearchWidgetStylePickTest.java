package com.model.s.widget.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s10.launcher.R;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchWidgetStylePickTest {
    @Test
    public void droppingASearchBarAsksItsStyleAndStoresThePick() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        TestApps.placeWidget(launcher, LauncherKKWidgetHost.SEARCH_BAR);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectSearchStyleActivity.class.getName(), started.getComponent().getClassName());

        SelectSearchStyleActivity picker = Robolectric.buildActivity(SelectSearchStyleActivity.class, started).setup().get();
        picker.findViewById(R.id.google_search_style).performClick();
        SharedPreferences prefs = picker.getSharedPreferences("search_widget_pref", 0);
        assertEquals("google_style", prefs.getString("" + picker.appWidgetId, null));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.get(sent.size() - 1).getBooleanExtra("is_drop_widget", false));
        assertTrue(picker.isFinishing());
    }
}
