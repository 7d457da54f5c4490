/*
 * One runnable serves two icons, chosen by the type given at construction. Type 0 redraws the
 * headphone icon from the headphoneState that HeadsetStateReceiver stored on the view. Any other
 * type reads whether the Bluetooth adapter is enabled and redraws the Bluetooth icon. Both paths
 * pick dark or light drawables from the view's mDarkMode, and StatusBarView and the receivers post
 * them so they run on the view's thread.
 */
package com.model.s.launcher.notificationbadge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.model.s10.launcher.R;

final class HeadsetBluetoothUpdater implements Runnable {
    public final int type;
    final StatusBarView statusBarView;

    public HeadsetBluetoothUpdater(StatusBarView view, int i) {
        this.type = i;
        statusBarView = view;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                StatusBarView statusBar = statusBarView;
                try {
                    if (statusBar.mHeadPhoneIv != null) {
                        // Only state 1 shows the icon. The field's initial 0 hides it, and so does
                        // the -1 stored when a plug broadcast lacks the extra.
                        if (statusBar.headphoneState != 1) {
                            statusBar.mHeadPhoneIv.setVisibility(View.GONE);
                        } else {
                            statusBar.mHeadPhoneIv.setVisibility(View.VISIBLE);
                            if (statusBar.mDarkMode) {
                                statusBar.mHeadPhoneIv.setImageResource(R.drawable.ic_headset_white_18dp_dark);
                                return;
                            }else {
                                statusBar.mHeadPhoneIv.setImageResource(R.drawable.ic_headset_white_18dp);
                            }
                        }
                    }
                } catch (Exception ex) {
                }
                break;
            default:
                StatusBarView statusBar2 = statusBarView;
                Context context = statusBar2.getContext();
                boolean bluetoothEnabled = false;

                BluetoothAdapter defaultAdapter;
                // Before API 18 the static default adapter is used; from 18 on the adapter comes
                // from the BluetoothManager system service.
                if (Build.VERSION.SDK_INT < 18) {
                    defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                } else {
                    defaultAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                }
                // A device with no adapter leaves bluetoothEnabled false, so the icon is hidden.
                if (defaultAdapter != null) {
                    bluetoothEnabled = defaultAdapter.isEnabled();
                }

                // Without a Bluetooth view in the layout nothing changes, even when the adapter is
                // on.
                if (statusBar2.mBlueTooth != null) {
                    if (bluetoothEnabled) {
                        // The drawable is set before the icon is made visible, so it never shows
                        // with the other mode's image.
                        statusBar2.mBlueTooth.setImageResource(statusBar2.mDarkMode ? R.drawable.ic_bluetooth_dark : R.drawable.ic_bluetooth);
                        statusBar2.mBlueTooth.setVisibility(View.VISIBLE);
                    }else {
                        statusBar2.mBlueTooth.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
