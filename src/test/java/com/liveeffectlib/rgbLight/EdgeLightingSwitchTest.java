package com.liveeffectlib.rgbLight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EdgeLightingSwitchTest {
    @Test
    public void switchingEdgeLightingOnShowsItsSettingsAndStoresIt() {
        ActivityController<RGBLightSettingActivity> controller =
                Robolectric.buildActivity(RGBLightSettingActivity.class).setup();
        RGBLightSettingActivity activity = controller.get();
        assertEquals(View.GONE, activity.settingsLayout.getVisibility());

        activity.findViewById(R.id.rgb_enable_switch).performClick();

        assertEquals(View.VISIBLE, activity.settingsLayout.getVisibility());
        assertTrue(activity.previewView.getRenderer().enabled);
        controller.pause();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_rgb_light_enable", false));
    }
}
