/*
 * Opens the launcher's settings screen under Robolectric and finds the list row bound to the
 * preference keyed "pref_theme_store". It then checks that the row's widget frame is visible and
 * that the frame's first child, an ImageView, holds a drawable.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeIconSettingTest {
    @Test
    public void themeRowOfTheSettingsShowsTheCurrentThemeIcon() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        ListAdapter adapter = setting.getListView().getAdapter();
        View row = null;
        // The loop keeps scanning after a match, so the last row with the key wins; if no row has
        // it, row stays null and findViewById below throws.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && "pref_theme_store".equals(((Preference) item).getKey())) {
                row = adapter.getView(i, null, setting.getListView());
            }
        }
        ViewGroup frame = row.findViewById(android.R.id.widget_frame);
        assertTrue(frame.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) frame.getChildAt(0)).getDrawable());
    }
}
