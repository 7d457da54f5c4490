/*
 * Drives one quick-settings tile that switches either airplane mode or auto-rotation, chosen by
 * mode: 1 selects rotation and 0 selects airplane mode. bind draws the icon from getState and
 * registers a listener, unbind removes it, and toggle reads getState and writes the opposite value
 * through setState. The listener is a ClockActionReceiver for the airplane broadcast or a
 * RotationObserver on the accelerometer_rotation setting. getState reads the live system setting
 * on every call, so the icon index comes from the system, while the state field only mirrors what
 * setState last wrote.
 */
package app.switches;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.model.s10.launcher.R;
import com.weather.widget.ClockActionReceiver;
import switchbase.PermissionHost;

public final class AirplaneRotationSwitch extends PermissionHost {
    /**
     * Holds a RotationObserver in rotation mode or a ClockActionReceiver in airplane mode; it is
     * typed Object so one field serves both, and each method casts it back to the type its mode
     * created.
     */
    public Object observer;
    public ImageView icon;
    /**
     * Index 0 is the off icon and index 1 the on icon, matching the 0 and 1 values getState
     * returns.
     */
    public final int[] iconResIds;
    public final int mode;

    public AirplaneRotationSwitch(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        
        switch (mode) {
            case 1: // Rotation Toggle
                iconResIds = new int[]{R.drawable.switch_auto_rotate_off, R.drawable.switch_auto_rotate_on};
                // new Handler() binds to the looper of the thread running this constructor, so
                // observer callbacks are delivered on that thread.
                observer = new RotationObserver(this, new Handler());
                title = activity.getResources().getString(R.string.switch_tiltlockswitch);
                break;
            default: // Airplane Mode Toggle
                iconResIds = new int[]{R.drawable.switch_air_off, R.drawable.switch_air_on};
                observer = new ClockActionReceiver(this, 2);
                title = activity.getResources().getString(R.string.switch_airplaneswitch);
                break;
        }
    }

    @Override
    public String getTitle() {
        switch (mode) {
            case 0: // Airplane Mode Toggle
                return (String) title;
            default: // Rotation Toggle
                return (String) title;
        }
    }

    @Override
    public void bind(ImageView icon) {
        switch (mode) {
            case 0: // Airplane Mode Toggle
                this.icon = icon;
                icon.setImageResource(iconResIds[getState()]);
                IntentFilter airplaneFilter = new IntentFilter();
                airplaneFilter.addAction("android.intent.action.AIRPLANE_MODE");
                // The filter holds only the airplane mode action, so the receiver hears airplane
                // changes made outside this tile as well.
                ContextCompat.registerReceiver((Activity) host, (ClockActionReceiver) observer, airplaneFilter, 2);
                break;
            default: // Rotation Toggle
                this.icon = icon;
                int rotationState = getState();
                icon.setImageResource(iconResIds[rotationState]);
                if (observer == null) {
                    observer = new RotationObserver(this, new Handler());
                }
                ((Activity) host).getContentResolver().registerContentObserver(
                        Settings.System.getUriFor("accelerometer_rotation"), 
                        true, 
                        (RotationObserver) observer
                );
                break;
        }
    }

    @Override
    public void unbind() {
        switch (mode) {
            case 0:
                ((Activity) host).unregisterReceiver((ClockActionReceiver) observer);
                break;
            default:
                // Nulling the observer makes a second unbind do nothing. Note that bind creates
                // a new observer when none is present.
                if (observer != null) {
                    ((Activity) host).getContentResolver().unregisterContentObserver((RotationObserver) observer);
                    observer = null;
                }
                break;
        }
    }

    @Override
    public void toggle() {
        switch (mode) {
            case 0:
                int airplaneState = getState();
                // Only 0 and 1 are flipped; any other parsed value leaves the setting untouched.
                if (airplaneState == 0) {
                    setState(1);
                    return;
                } else if (airplaneState == 1) {
                    setState(0);
                    return;
                }
                return;
            default:
                // Writing rotation settings is gated on checkPermission from PermissionHost; a
                // false result ends the tap without changing rotation.
                if (!checkPermission()) {
                    return;
                }
                int rotationState = getState();
                if (rotationState == 0) {
                    setState(1);
                } else if (rotationState == 1) {
                    setState(0);
                }
                break;
        }
    }

    public final int getState() {
        ContentResolver resolver;
        switch (mode) {
            case 0:
                resolver = ((Activity) host).getContentResolver();
                try {
                    // parseInt throws NumberFormatException on a null or non-numeric string, so a
                    // missing or malformed airplane_mode_on value reads as 0 (off).
                    return Integer.parseInt(Settings.System.getString(resolver, "airplane_mode_on"));
                } catch (NumberFormatException e) {
                    return 0;
                }
            default:
                try {
                    return Settings.System.getInt(((Activity) host).getContentResolver(), "accelerometer_rotation");
                } catch (Settings.SettingNotFoundException e2) {
                    e2.printStackTrace();
                    return 1;
                }
        }
    }

    public final void setState(int state) {
        switch (mode) {
            case 0:
                // The field is set before the setting is written, so it holds the requested value
                // even if the broadcast below fails.
                this.state = state;
                Activity activity = (Activity) host;
                Settings.System.putInt(activity.getContentResolver(), "airplane_mode_on", state);
                Intent airplaneIntent = new Intent("android.intent.action.AIRPLANE_MODE");
                // The boolean extra carries the new value: state 1 sends true, and any other state
                // sends false.
                airplaneIntent.putExtra("state", state == 1);
                try {
                    activity.sendBroadcast(airplaneIntent);
                    break;
                } catch (Exception e) {
                    // If sending the broadcast throws, the wireless settings screen is opened so
                    // airplane mode can be changed there; the setting already written above is not
                    // rolled back.
                    activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS").setFlags(268435456));
                    break;
                }
            default:
                Activity rotationActivity = (Activity) host;
                if (state == 1) {
                    // Before auto-rotation is turned on, the display's current rotation is stored
                    // as user_rotation, so that setting holds the orientation the screen had at
                    // the moment of the switch.
                    int rotation = ((WindowManager) rotationActivity.getSystemService("window")).getDefaultDisplay().getRotation();
                    Settings.System.putInt(rotationActivity.getContentResolver(), "user_rotation", rotation);
                }
                // Any state other than 1 writes 0.
                Settings.System.putInt(rotationActivity.getContentResolver(), "accelerometer_rotation", state == 1 ? 1 : 0);
                this.state = state;
                break;
        }
    }
}
