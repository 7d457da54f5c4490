/*
 * Receives headset plug broadcasts, stores the plug state on the status bar view and posts a type
 * 0 HeadsetBluetoothUpdater to redraw the headphone icon.
 */
package com.model.s.launcher.notificationbadge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HeadsetStateReceiver extends BroadcastReceiver {
    final StatusBarView statusBarView;

    public HeadsetStateReceiver(StatusBarView view) {
        statusBarView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        StatusBarView statusBar = statusBarView;
        if (intent != null && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
            try {
                // The state is written before the updater is posted, so the runnable reads the new
                // value.
                statusBar.headphoneState = intent.getIntExtra("state", -1);
                statusBar.post(new HeadsetBluetoothUpdater(statusBarView, 0));
            } catch (Exception ex) {
            }
        }
    }
}
