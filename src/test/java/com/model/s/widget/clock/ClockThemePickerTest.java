package com.model.s.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClockThemePickerTest {
    @Test
    public void pickedThemeIsSavedAndClocksAreTold() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockSettingActivity.class).putExtra("extra_start_type", 102);
        ActivityController<ClockSettingActivity> controller = Robolectric.buildActivity(ClockSettingActivity.class, intent).setup().visible();
        ClockSettingActivity activity = controller.get();
        activity.onWindowFocusChanged(true);
        activity.binding.clockRvView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.binding.clockRvView.layout(0, 0, 1000, 4000);
        activity.binding.clockRvView.getChildAt(1).performClick();
        activity.binding.ok.performClick();
        assertEquals("kk_clock_theme_key_default_14", SettingData.getWidgetClockThemeKey(activity));
        assertEquals("action_clock_view_update", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
