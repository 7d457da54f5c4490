/*
 * Tests the rows of SettingSwitchActivity, which is reached by tapping the more icon on a switch
 * widget placed on an empty first page. openSwitchRow does that setup and returns the row whose
 * title matches; each row holds its icon as child 0 and its title as child 1. The Bluetooth row
 * enables the adapter when permission is held and otherwise asks through a dialog, and the
 * location row opens the location settings. Icon states are checked after a broadcast, or a change
 * notification on location_providers_allowed, has been delivered by idling the main looper.
 */
package com.model.s.switchwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.widget.SwitchIosWidget;

@RunWith(RobolectricTestRunner.class)
public class BluetoothSwitchTest {
    /**
     * Returns null when no row title equals the string of titleRes, so the caller then fails on
     * its first use of the row. The permission grant comes before the screen is built, so it is in
     * place from the screen's first use.
     */
    private static ViewGroup openSwitchRow(boolean granted, int titleRes) {
        Launcher launcher = TestApps.startLauncher();
        if (granted) shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.SWITCH), SwitchIosWidget.class).moreIcon.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        SettingSwitchActivity screen = Robolectric.buildActivity(SettingSwitchActivity.class, started).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup r = (ViewGroup) rows.getChildAt(i);
            // Rows are found by their title text rather than their position.
            if (((TextView) r.getChildAt(1)).getText().toString().equals(screen.getString(titleRes))) return r;
        }
        return null;
    }

    @Test
    public void tappingBluetoothTurnsItOnAndTheIconFollows() {
        ViewGroup row = openSwitchRow(true, R.string.switch_bluetoothswitch);
        ImageView icon = (ImageView) row.getChildAt(0);
        assertEquals(R.drawable.switch_bluetooth_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The adapter is on right after the click, but the icon is checked only after a STATE_ON
        // broadcast has been sent and delivered by idling the main looper.
        row.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        icon.getContext().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.switch_bluetooth_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutPermissionBluetoothAsksForIt() {
        ViewGroup row = openSwitchRow(false, R.string.switch_bluetoothswitch);
        row.performClick();
        // Without BLUETOOTH_CONNECT the click leaves the adapter off and shows a dialog; its
        // positive button leads to a runtime request whose first permission is checked.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String[] asked = shadowOf((android.app.Activity) row.getContext()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, asked[0]);
    }

    @Test
    public void locationIconFollowsTheSettingAndTapOpensTheLocationSettings() {
        ViewGroup row = openSwitchRow(false, R.string.switch_gpsswitch);
        ImageView icon = (ImageView) row.getChildAt(0);
        // Clearing the drawable means the off icon found below can only have come from the row
        // reacting to the change notification.
        icon.setImageDrawable(null);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The notification on location_providers_allowed is delivered once the looper is idled,
        // and the icon then matches the disabled GPS provider.
        row.getContext().getContentResolver().notifyChange(Settings.Secure.getUriFor("location_providers_allowed"), null);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.switch_gps_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row.performClick();
        Intent started = shadowOf((android.app.Activity) row.getContext()).getNextStartedActivity();
        // Tapping the location row starts an intent with the location source settings action.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", started.getAction());
    }

    @Test
    public void locationIconShowsOnWhenLocationIsAlreadyOnAndFollowsItsChanges() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before the screen is built, so the first icon must already show it as on.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ViewGroup row = openSwitchRow(false, R.string.switch_gpsswitch);
        ImageView icon = (ImageView) row.getChildAt(0);
        assertEquals(R.drawable.switch_gps_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A change notification while GPS is still on must leave the icon on.
        row.getContext().getContentResolver().notifyChange(Settings.Secure.getUriFor("location_providers_allowed"), null);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.switch_gps_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
