/*
 * Opens the gesture screen through LauncherSetting, taps the pinch-in row to raise the prime
 * dialog, and presses the view that carries the premium_watch_video text. The dialog must close
 * while the pinch-in action stays at 0, and a second tap must show a new dialog. Together these
 * show that watching the video neither unlocks the row nor leaves the old dialog in use.
 */
package com.model.s.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.Preference;
import android.view.View;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PrimeGateVideoTest {
    @Test
    public void watchAVideoOnThePrimeGateClosesItWithoutUnlocking() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_guesture").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        ABCGestureAndButtonsPrefActivity screen = Robolectric.buildActivity(ABCGestureAndButtonsPrefActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        Preference pinchIn = screen.findPreference("pref_guesture_pinch_in");
        pinchIn.getOnPreferenceClickListener().onPreferenceClick(pinchIn);
        Dialog gate = ShadowDialog.getLatestDialog();
        ArrayList<View> video = new ArrayList<>();
        // The button is found by its text in the dialog's decor view; if the text is missing the
        // list stays empty and get(0) throws.
        gate.getWindow().getDecorView().findViewsWithText(video, screen.getString(R.string.premium_watch_video), View.FIND_VIEWS_WITH_TEXT);

        video.get(0).performClick();
        assertFalse(gate.isShowing());
        assertEquals(0, SettingData.getGuesturePinchIn(screen));
        pinchIn.getOnPreferenceClickListener().onPreferenceClick(pinchIn);
        // Comparing with the first dialog proves that a fresh dialog was built, not that the
        // closed one was counted again.
        assertTrue(ShadowDialog.getLatestDialog() != gate && ShadowDialog.getLatestDialog().isShowing());
    }
}
