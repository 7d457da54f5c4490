/*
 * Checks the edge-lighting settings screen: the switch reveals the settings, a preset sets the
 * speed, and the border type, radius and speed are saved when the activity pauses and shown again
 * by a new instance. The helper lays out a list so that its rows exist before they are clicked or
 * inspected.
 */
package com.liveeffectlib.rgbLight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EdgeLightingValuesTest {
    /**
     * A RecyclerView creates no rows until it is measured and laid out, so the list is given an
     * exact 2000×400 size first; findViewHolderForAdapterPosition would otherwise return null.
     */
    private static View row(RGBLightSettingActivity activity, int list, int position, int id) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 2000, 400);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void switchOnShowsTheSettingsAndPresetBorderTypeRadiusAndSpeedAreStoredAndShownAgain() {
        ActivityController<RGBLightSettingActivity> controller =
                Robolectric.buildActivity(RGBLightSettingActivity.class).setup();
        RGBLightSettingActivity activity = controller.get();
        // The settings stay hidden until the enable switch is clicked.
        assertEquals(View.GONE, activity.settingsLayout.getVisibility());
        activity.findViewById(R.id.rgb_enable_switch).performClick();
        assertEquals(View.VISIBLE, activity.settingsLayout.getVisibility());
        assertTrue(activity.previewView.getRenderer().enabled);

        // Choosing preset row 1 sets the speed bar to 40 and stores the preset as "ocean".
        row(activity, R.id.rgb_preset_list, 1, R.id.item).performClick();
        assertEquals(40, activity.speedBar.getProgress());
        row(activity, R.id.rgb_border_type_list, 1, R.id.fl_item).performClick();
        ((SeekBar) activity.findViewById(R.id.rgb_radius_bar)).setProgress(25);
        activity.speedBar.setProgress(70);
        // Values are written when the activity pauses; idling the main looper runs anything that
        // was posted.
        controller.pause();
        ShadowLooper.idleMainLooper();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(sp.getBoolean("pref_rgb_light_enable", false));
        assertEquals("ocean", sp.getString("pref_rgb_light_preset", null));
        assertEquals(1, sp.getInt("pref_rgb_light_border_type", -1));
        assertEquals(25, sp.getInt("pref_rgb_light_radius", -1));
        // Speed 70 is stored as a duration of 3000, and the new activity maps it back to 70 on the
        // speed bar.
        assertEquals(3000, sp.getInt("pref_rgb_light_duration", -1));

        RGBLightSettingActivity again = Robolectric.buildActivity(RGBLightSettingActivity.class).setup().get();
        assertEquals(25, ((SeekBar) again.findViewById(R.id.rgb_radius_bar)).getProgress());
        assertEquals(70, again.speedBar.getProgress());
        // The new activity marks row 1 as selected in both lists from the stored values.
        assertEquals(View.VISIBLE, row(again, R.id.rgb_border_type_list, 1, R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, row(again, R.id.rgb_preset_list, 1, R.id.iv_select).getVisibility());
    }
}
