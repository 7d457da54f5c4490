/*
 * Starts the launcher with its status bar on and airplane mode set, then sends the ringer,
 * headset, Bluetooth and battery broadcasts. It checks that each icon shows or hides and that the
 * battery text follows.
 */
package com.model.s.launcher.notificationbadge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.util.BatteryObserved;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatusBarIconsTest {
    @Test
    public void statusBarIconsFollowRingerHeadsetBluetoothAirplaneAndBattery() {
        // Clears BatteryObserved's static sInstance so the battery state checked below comes from
        // this launcher's run and not from an instance kept in the static field.
        ReflectionHelpers.setStaticField(BatteryObserved.class, "sInstance", null);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_desktop_show_notification", true).commit();
        // Airplane mode is written before the launcher is built, so the bar reads it when it
        // starts.
        Settings.System.putString(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, "1");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        StatusBarView bar = launcher.findViewById(R.id.status_bar);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.status_bar_ivAirPlane).getVisibility());
        // Bluetooth is off at the start, so its icon is gone until the adapter is enabled below.
        assertEquals(View.GONE, bar.findViewById(R.id.status_bar_ivBluetooth).getVisibility());

        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // Each state change is followed by the broadcast the bar reacts to; changing the state
        // alone would not update the icons.
        launcher.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        launcher.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        BluetoothAdapter.getDefaultAdapter().enable();
        launcher.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        // A sticky broadcast stays after it is sent, so a receiver registered later still gets it;
        // level 42 of scale 100 must show as "42%".
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // One idle delivers all five broadcasts before the checks.
        ShadowLooper.idleMainLooper();

        View sound = bar.findViewById(R.id.statusBarSoundImage);
        assertEquals(View.VISIBLE, sound.getVisibility());
        // Vibrate mode must show the stat_audio_off drawable, which is checked by the resource it
        // was created from.
        assertEquals(R.drawable.stat_audio_off, shadowOf(((android.widget.ImageView) sound).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.status_bar_ivHeadphone).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.status_bar_ivBluetooth).getVisibility());
        assertEquals("42%", ((TextView) bar.findViewById(R.id.status_bar_tvBattery)).getText().toString());
    }
}
