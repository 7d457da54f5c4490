/*
 * Turns the launcher's status bar on and checks that it shows, that its clock redraws on a time
 * tick, and that the Wi-Fi icon appears when the shadow connectivity service reports Wi-Fi
 * connected. It then turns on dark status-bar icons in the settings screen and checks, after the
 * launcher pauses and resumes, that both the system bar and the launcher's own clock switch to
 * dark.
 */
package com.model.s.launcher.notificationbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.model.s.launcher.Launcher;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {
    @Test
    public void statusBarShowsTimeAndFollowsWifi() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_desktop_show_notification", true).commit();
        // The controller is kept so that the launcher can be paused and resumed after the settings
        // change.
        org.robolectric.android.controller.ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        ShadowLooper.idleMainLooper();

        StatusBarView bar = launcher.findViewById(R.id.status_bar);
        assertNotNull(bar);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.status_bar_layer).getVisibility());
        TextView time = bar.findViewById(R.id.time);
        // The clock text is cleared first, so the check can only pass if the tick rewrites it.
        time.setText("");
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        // The expected text is the current time in the device's time format.
        assertEquals(DateFormat.getTimeFormat(launcher).format(new Date()), time.getText().toString());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow connectivity service is told that Wi-Fi is connected; the broadcast that
        // follows makes the bar read this state.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        launcher.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.status_bar_ivWifi).getVisibility());

        // Settings → dark status-bar icons: the resumed launcher's system bar and its own bar turn dark
        com.model.s.launcher.LauncherSetting setting = Robolectric.buildActivity(com.model.s.launcher.LauncherSetting.class).setup().get();
        android.preference.CheckBoxPreference dark = (android.preference.CheckBoxPreference) setting.findPreference("pref_desktop_status_dark_icon");
        // The box is ticked before its listener is called, because calling the listener directly
        // does not toggle the box.
        dark.setChecked(true);
        dark.getOnPreferenceClickListener().onPreferenceClick(dark);
        // The pause and resume make the launcher apply the new setting to its windows.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // Light status-bar appearance is the mode in which the system draws dark icons.
        assertEquals(true, new androidx.core.view.WindowInsetsControllerCompat(launcher.getWindow(), launcher.getWindow().getDecorView()).isAppearanceLightStatusBars());
        // 0xB3000000 is black at alpha 0xB3 (179 of 255, about 70%).
        assertEquals(0xB3000000, time.getCurrentTextColor());
    }
}
