/*
 * Broadcast receiver with two roles chosen by type. Type 0 handles ringer-mode changes by reading
 * the current mode from AudioManager and updating the sound icon. Any other type handles Bluetooth
 * adapter state changes by posting a Bluetooth icon refresh through
 * StatusBarView.postBluetoothUpdate. StatusBarView registers one instance of each with the
 * matching intent filter.
 */
package com.model.s.launcher.notificationbadge;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;

import com.model.s10.launcher.R;

final class RingerBluetoothReceiver extends BroadcastReceiver {
    public final int type;
    final StatusBarView statusBarView;

    public RingerBluetoothReceiver(StatusBarView view, int i) {
        this.type = i;
        statusBarView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0:
                StatusBarView statusBar = statusBarView;
                if (statusBar.mSoundImageView != null) {
                    AudioManager audioManager = (AudioManager) statusBar.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    // The mode comes from AudioManager, not from the broadcast's extras, so the
                    // icon shows the mode in force when the broadcast is handled.
                    int ringerMode = audioManager.getRingerMode();
                    switch (ringerMode) {
                        // Vibrate and silent each show their own drawable, normal hides the icon,
                        // and an unknown mode leaves it unchanged.
                        case AudioManager.RINGER_MODE_VIBRATE:
                            statusBar.mSoundImageView.setImageResource(R.drawable.stat_audio_off);
                            statusBar.mSoundImageView.setVisibility(View.VISIBLE);
                            return;
                        case AudioManager.RINGER_MODE_NORMAL:
                            statusBar.mSoundImageView.setVisibility(View.GONE);
                            return;
                        case AudioManager.RINGER_MODE_SILENT:
                            statusBar.mSoundImageView.setImageResource(R.drawable.switch_ringer_off_vibrate_off);
                            statusBar.mSoundImageView.setVisibility(View.VISIBLE);
                            return;
                        default:
                            return;
                    }
                }
                break;
            default:
                // The action check keeps any other broadcast that reaches this receiver from
                // triggering a Bluetooth refresh.
                if (TextUtils.equals(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    StatusBarView.postBluetoothUpdate(statusBarView);
                    break;
                }
                break;
        }
    }
}
