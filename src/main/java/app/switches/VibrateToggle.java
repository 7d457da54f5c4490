/*
 * Tile for mobile data or the ringer mode, chosen by mode: 1 selects the ringer and 0 selects
 * mobile data. bind draws the icon for getState and registers a SwitchReceiver for connectivity or
 * ringer-mode broadcasts, which unbind unregisters. toggle flips mobile data through a reflective
 * ConnectivityManager call, with a settings screen as fallback, or steps the ringer through three
 * states once Do Not Disturb access is granted. The service field holds the ConnectivityManager or
 * AudioManager that getState reads.
 */
package app.switches;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import broadcast.SwitchReceiver;
import com.model.s10.launcher.R;
import switchbase.PermissionHost;

public final class VibrateToggle extends PermissionHost {
    /**
     * Built with this toggle and a number that differs by mode; the same instance is registered in
     * bind and unregistered in unbind.
     */
    public final BroadcastReceiver receiver;
    /**
     * For the ringer, index 0 is silent, 1 normal and 2 vibrate, the same numbering getState
     * returns; for mobile data, 0 is off and 1 on.
     */
    public final int[] iconResIds;
    public ImageView icon;
    public final int mode;
    /**
     * Holds the AudioManager or ConnectivityManager that getState and the ringer branch of toggle
     * cast back by mode.
     */
    public final Object service;

    public VibrateToggle(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        
        switch (mode) {
            case 1: // Vibrate Toggle
                iconResIds = new int[]{
                        R.drawable.switch_ringer_off_vibrate_off,
                        R.drawable.switch_ringer_on_vibrate_off,
                        R.drawable.switch_ringer_off_vibrate_on
                };
                receiver = new SwitchReceiver(this, 4);
                service = (AudioManager) activity.getSystemService("audio");
                title = activity.getResources().getString(R.string.switch_soundswitch);
                break;
            default: // Mobile Data Toggle
                iconResIds = new int[]{R.drawable.switch_network_off, R.drawable.switch_network_on};
                receiver = new SwitchReceiver(this, 3);
                service = (ConnectivityManager) activity.getSystemService("connectivity");
                title = activity.getResources().getString(R.string.switch_apnswitch);
                break;
        }
    }

    @Override
    public String getTitle() {
        switch (mode) {
            case 0: // Mobile Data Toggle
                return (String) title;
            default: // Vibrate Toggle
                return (String) title;
        }
    }

    @Override
    public void bind(ImageView icon) {
        switch (mode) {
            case 0: // Mobile Data Toggle
                this.icon = icon;
                int dataState = getState();
                icon.setImageResource(iconResIds[dataState]);
                IntentFilter dataFilter = new IntentFilter();
                dataFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                ContextCompat.registerReceiver((Activity) host, (SwitchReceiver) receiver, dataFilter, 2);
                break;
            default: // Vibrate Toggle
                this.icon = icon;
                int ringerState = getState();
                icon.setImageResource(iconResIds[ringerState]);
                // The filter holds only the ringer mode change action, so the receiver hears
                // ringer changes made outside this tile as well.
                IntentFilter ringerFilter = new IntentFilter("android.media.RINGER_MODE_CHANGED");
                ContextCompat.registerReceiver((Activity) host, (SwitchReceiver) receiver, ringerFilter, 2);
                break;
        }
    }

    @Override
    public void unbind() {
        switch (mode) {
            case 0: // Mobile Data Toggle
                ((Activity) host).unregisterReceiver((SwitchReceiver) receiver);
                break;
            default: // Vibrate Toggle
                ((Activity) host).unregisterReceiver((SwitchReceiver) receiver);
                break;
        }
    }

    @Override
    public void toggle() {
        Activity activity = (Activity) host;
        switch (mode) {
            case 0: // Mobile Data Toggle
                // The target is the opposite of getState: connected gives 0, anything else gives
                // 1.
                int newDataState = getState() == 1 ? 0 : 1;
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService("connectivity");
                try {
                    // setMobileDataEnabled is looked up by name and invoked by reflection; any
                    // failure, such as the method not existing or refusing the call, goes to the
                    // catch.
                    cm.getClass().getMethod("setMobileDataEnabled", boolean.class).invoke(cm, newDataState == 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the data roaming settings screen is opened so data can be changed
                    // there; the cached state is not updated in this branch.
                    activity.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                }
                break;
            default: // Vibrate Toggle
                int currentState = getState();
                AudioManager audioManager = (AudioManager) service;
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
                // From API 24, changing the ringer mode can require notification policy access, so
                // without it the grant screen is opened and no mode change is attempted.
                if (Build.VERSION.SDK_INT >= 24 && !notificationManager.isNotificationPolicyAccessGranted()) {
                    Intent dndAccessIntent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    activity.startActivity(dndAccessIntent);
                    Toast.makeText(activity, "Please allow Do Not Disturb Access permission for this Launcher!", Toast.LENGTH_LONG).show();
                } else {
                    // Steps silent, normal, vibrate, then back to silent: for example, current 2
                    // (vibrate) gives (2 + 1) % 3 = 0 (silent).
                    int newRingerState = (currentState + 1) % 3;
                    switch (newRingerState) {
                        case 0: // Silent + Vibrate off
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                            audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
                            break;
                        case 1: // Ringer on
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            break;
                        case 2: // Silent + Vibrate on
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                            audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
                            break;
                    }
                    // The cached state is updated only in this branch, after the audio manager
                    // calls.
                    state = newRingerState;
                }
                break;
        }
    }

    public final int getState() {
        switch (mode) {
            case 0: // Mobile Data Toggle
                try {
                    ConnectivityManager cm = (ConnectivityManager) service;
                    // Any exception, including a null info for network type 0, is caught and the
                    // method returns 0.
                    return cm.getNetworkInfo(0).isConnected() ? 1 : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            default: // Vibrate Toggle
                AudioManager audioManager = (AudioManager) service;
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    return 1;
                }
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    return 2;
                }
                // A ringer mode other than normal, vibrate or silent keeps the last cached state.
                return audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT ? 0 : state;
        }
    }
}
