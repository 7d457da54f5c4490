/*
 * Checks the path from a placed analog clock's long-press menu to the clock settings screen and
 * back. The test picks the second theme in the settings list and confirms it. It then checks that
 * the theme key is stored and that the clock already on the workspace has swapped its dial
 * drawable.
 */
package com.model.s.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClockThemePickerTest {
    @Test
    public void pickedThemeIsSavedAndThePlacedClockRedraws() {
        Launcher launcher = TestApps.startLauncher();
        ClockView clock = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.ANALOG_CLOCK), ClockView.class);
        // Overview mode is left and queued work is run before the long press, so the press is
        // handled as it would be on a normal home screen.
        launcher.getWorkspace().exitOverviewMode(false);
        TestApps.idle();
        clock.performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu item with id 109 is expected to start the clock settings screen, which is built
        // below from the next started intent.
        menu.getContentView().findViewById(109).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();

        ActivityController<ClockSettingActivity> controller = Robolectric.buildActivity(ClockSettingActivity.class, intent).setup().visible();
        ClockSettingActivity activity = controller.get();
        activity.onWindowFocusChanged(true);
        // The list is measured and laid out by hand at 1000 by 4000 px so that the RecyclerView
        // creates child views; without a layout, getChildAt(1) would return null.
        activity.binding.clockRvView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.binding.clockRvView.layout(0, 0, 1000, 4000);
        activity.binding.clockRvView.getChildAt(1).performClick();
        activity.binding.ok.performClick();
        // Runs the posted work that saves the pick and redraws the clock before the stored key and
        // the dial are checked.
        ShadowLooper.idleMainLooper();

        assertEquals("kk_clock_theme_key_default_14", SettingData.getWidgetClockThemeKey(activity));
        assertEquals(R.drawable.clock_theme_default_14_bg, shadowOf(clock.dialImage.getDrawable()).getCreatedFromResId());
    }
}
