/*
 * Tile that shows and changes Bluetooth or GPS state, chosen by mode: 1 selects location and 0
 * selects Bluetooth. For Bluetooth, bind draws the adapter state and registers a
 * BluetoothStateReceiver for adapter state broadcasts, and toggle enables or disables the adapter,
 * or first offers a permission dialog. For location, bind draws locationState and watches
 * location_providers_allowed with a SettingsObserver, while toggle can only open the system
 * location settings. unbind removes whichever listener bind registered.
 */
package app.switches;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.callback.SettingsObserver;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.model.s.launcher.PermissionHelper;
import com.model.s.launcher.Utilities;
import com.model.s10.launcher.R;
import receivers.BluetoothStateReceiver;
import switchbase.PermissionHost;
import util.WindowUtils;

public final class ThemeIconHolder extends PermissionHost {
    /**
     * Either a SettingsObserver for location or a BluetoothStateReceiver for Bluetooth, cast back
     * by mode in bind and unbind.
     */
    public final Object listener;
    public ImageView icon;
    /**
     * Off icon at index 0 and on icon at index 1, matching the 0 and 1 states read in bind and
     * locationState.
     */
    public final int[] iconResIds;
    public final int mode;

    public ThemeIconHolder(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        switch (mode) {
            case 1:
                iconResIds = new int[]{R.drawable.switch_gps_off, R.drawable.switch_gps_on};
                listener = new SettingsObserver(this);
                LocationManager locationManager = (LocationManager) activity.getSystemService("location");
                title = activity.getResources().getString(R.string.switch_gpsswitch);
                break;
            default:
                iconResIds = new int[]{R.drawable.switch_bluetooth_off, R.drawable.switch_bluetooth_on};
                listener = new BluetoothStateReceiver(this, 4);
                title = activity.getResources().getString(R.string.switch_bluetoothswitch);
                break;
        }
    }

    @Override
    public String getTitle() {
        switch (mode) {
            case 0:
                return (String) title;
            default:
                return (String) title;
        }
    }

    @Override
    public void bind(ImageView icon) {
        switch (mode) {
            case 0:
                int state;
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A device without a Bluetooth adapter is shown as off.
                if (adapter == null) {
                    state = 0;
                } else {
                    state = adapter.isEnabled() ? 1 : 0;
                }
                this.icon = icon;
                icon.setImageResource(iconResIds[state]);
                IntentFilter bluetoothFilter = new IntentFilter();
                bluetoothFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                // The filter holds only the adapter state change action, so the receiver hears
                // Bluetooth changes made outside this tile as well.
                ContextCompat.registerReceiver((Activity) host, (BluetoothStateReceiver) listener, bluetoothFilter, 2);
                break;
            default:
                // The observer is registered with notifyForDescendants false, so it fires only for
                // the exact location_providers_allowed URI.
                this.icon = icon;
                // The location icon starts from the current GPS provider state.
                icon.setImageResource(iconResIds[locationState()]);
                ((Activity) host).getContentResolver().registerContentObserver(
                        Settings.Secure.getUriFor("location_providers_allowed"), 
                        false, 
                        (SettingsObserver) listener
                );
                break;
        }
    }

    /** 1 while the GPS provider is on, else 0: the index of the location icon. */
    public int locationState() {
        LocationManager locationManager = (LocationManager) ((Activity) host).getSystemService("location");
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
    }

    @Override
    public void unbind() {
        switch (mode) {
            case 0:
                ((Activity) host).unregisterReceiver((BluetoothStateReceiver) listener);
                return;
            default:
                SettingsObserver observer = (SettingsObserver) listener;
                if (observer != null) {
                    ((Activity) host).getContentResolver().unregisterContentObserver(observer);
                    return;
                }
                return;
        }
    }

    @Override
    public void toggle() {
        switch (mode) {
            case 0:
                int i;
                Activity activity = (Activity) host;
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // The target i is the opposite of the adapter's current state: enabled gives 0,
                // disabled gives 1. Without an adapter i is 1, but the adapter2 check below then
                // skips the whole change.
                if (adapter == null) {
                    i = 1;
                } else {
                    i = adapter.isEnabled() ? 0 : 1;
                }
                BluetoothAdapter adapter2 = BluetoothAdapter.getDefaultAdapter();
                if (adapter2 != null) {
                    boolean atLeastU = Utilities.ATLEAST_U;
                    // When the platform needs the runtime Bluetooth permission and it is not
                    // granted, the adapter is left alone; on Marshmallow and later a dialog offers
                    // to request the permission through DialogClickListener type 0.
                    if (WindowUtils.requiresBluetoothPermission && PermissionHelper.checkBluetoothPermission(activity) != 0) {
                        if (Utilities.ATLEAST_MARSHMALLOW) {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                            builder.setTitle(R.string.access_bluetooth_permission_tip).setPositiveButton(R.string.got_it, new DialogClickListener(this, 0)).setNegativeButton(R.string.later, null);
                            // The dialog background gets the card corner size only when the
                            // builder supplies a MaterialShapeDrawable.
                            Drawable background = builder.getBackground();
                            if (background instanceof MaterialShapeDrawable) {
                                ((MaterialShapeDrawable) background).setCornerSize(activity.getResources().getDimension(R.dimen.card_round_corner));
                            }
                            builder.show();
                        }
                    } else if (i == 1) {
                        adapter2.enable();
                    } else {
                        adapter2.disable();
                    }
                    // The cached state is set to the target whenever an adapter exists, whichever
                    // of the branches above ran.
                    state = i;
                }
                break;
            default:
                // Location is not switched from here; the tap opens the system location source
                // settings instead.
                Intent gpsIntent = new Intent();
                gpsIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                gpsIntent.addFlags(268435456);
                ((Activity) host).startActivity(gpsIntent);
                break;
        }
    }
}
