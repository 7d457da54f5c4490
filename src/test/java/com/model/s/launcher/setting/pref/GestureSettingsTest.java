package com.model.s.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GestureSettingsTest {
    @Test
    public void swipeUpTakesThePickedActionAndPinchStaysBehindPrime() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_guesture").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        Intent gestures = shadowOf(setting).getNextStartedActivity();
        ABCGestureAndButtonsPrefActivity screen = Robolectric.buildActivity(ABCGestureAndButtonsPrefActivity.class, gestures).setup().get();

        Preference swipeUp = screen.findPreference("pref_guesture_swipe_up");
        swipeUp.getOnPreferenceClickListener().onPreferenceClick(swipeUp);
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(actions).performItemClick(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, SettingData.getGuestureSwipeUp(screen));
        assertEquals("Search", swipeUp.getSummary().toString());

        Preference pinchIn = screen.findPreference("pref_guesture_pinch_in");
        pinchIn.getOnPreferenceClickListener().onPreferenceClick(pinchIn);
        android.app.Dialog gate = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> message = new java.util.ArrayList<>();
        gate.getWindow().getDecorView().findViewsWithText(message, screen.getString(R.string.prime_feature_msg), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        assertEquals(0, SettingData.getGuesturePinchIn(screen));
    }
}
