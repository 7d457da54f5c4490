/*
 * Robolectric test of icon shape settings in ThemePreviewActivity. The settings button shows
 * ThemeConfigFragment, where a shape and a scale are chosen. Saving writes them to default shared
 * preferences for the launcher and hides the fragment container.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import themedata.ThemeConfig;
import theme.ui.ThemeConfigFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemeIconShapeTest {
    @Test
    public void chosenIconShapeAndSizeAreStoredForTheLauncher() throws Exception {
        ThemeConfig bean = new ThemeConfig();
        bean.name = "Ocean";
        bean.local = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemePreviewActivity.class).putExtra("theme_data", bean);
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();

        activity.getBinding().settingsButton.performClick();
        ShadowLooper.idleMainLooper();
        ThemeConfigFragment fragment = activity.getPreviewFragment();
        assertEquals(View.VISIBLE, activity.getBinding().fragmentContainer.getVisibility());

        // Child 0 of the shape pager is its inner RecyclerView; a 1080x600 layout creates the
        // first page's views.
        RecyclerView pages = (RecyclerView) fragment.getBinding().shapePager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 600);
        ViewGroup firstPage = (ViewGroup) pages.getChildAt(0);
        // Child 2 of the first page is the circle shape, saved as index 2.
        firstPage.getChildAt(2).performClick();
        // Progress 10 should be stored as a scale of 0.9.
        fragment.getBinding().scaleSeekBar.setProgress(10);
        // Twenty rounds of idling with 10 ms sleeps let the seek bar change take effect before the
        // reset button is checked.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(fragment.getBinding().resetButton.isEnabled());

        fragment.getBinding().shapeSaveButton.performClick();
        ShadowLooper.idleMainLooper();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("circle", prefs.getString("internal_icon_shape", "none"));
        assertEquals(2, prefs.getInt("theme_icon_shape_index", 0));
        assertEquals(0.9f, prefs.getFloat("theme_icon_scale", 1f), 0.001f);
        assertTrue(prefs.getBoolean("use_icon_shape", false));
        assertEquals(View.GONE, activity.getBinding().fragmentContainer.getVisibility());
    }
}
