/*
 * Checks that choosing an interval on the wallpaper-wall screen stores it in milliseconds and
 * marks the wall's config as changed.
 */
package com.midelor.wallpaperwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperWallIntervalTest {
    @Test
    public void choosingAnIntervalStoresIt() {
        WallpaperWallPreviewActivity activity = Robolectric.buildActivity(WallpaperWallPreviewActivity.class).setup().get();
        // Ten minutes is checked when the screen opens.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_10_min)).isChecked());

        activity.findViewById(R.id.rb_1_hour).performClick();

        long stored = activity.getSharedPreferences("wallpaper_wall_prefs", Context.MODE_PRIVATE).getLong("interval_times", 0);
        // One hour is stored as 60 × 60 × 1000 = 3,600,000 milliseconds under "interval_times".
        assertEquals(60 * 60 * 1000L, stored);
        assertTrue(activity.binding.wallView.config.intervalChanged);
    }
}
