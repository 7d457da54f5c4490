/*
 * Handles connectivity broadcasts by asking ConnectivityManager for the Wi-Fi network's state.
 * When Wi-Fi is connected it shows a dark or light Wi-Fi icon; otherwise it hides the icon. It
 * records the result on the view through setWifiConnected, then shows or hides the mobile-data
 * view based on that flag and an operator name.
 */
package com.model.s.launcher.notificationbadge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.model.s10.launcher.R;

final class WifiStateReceiver extends BroadcastReceiver {
    final StatusBarView statusBarView;

    public WifiStateReceiver(StatusBarView view) {
        statusBarView = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        StatusBarView statusBar = statusBarView;
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) statusBar.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo returns null on a device without Wi-Fi. The resulting exception is
            // caught, and the Wi-Fi icon and the stored flag keep their last values.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo.isConnected()) {
                statusBar.mWifiImageView.setVisibility(View.VISIBLE);
                if (statusBar.mDarkMode) {
                    statusBar.mWifiImageView.setImageResource(R.drawable.ic_signal_wifi_3_dark);
                }else{
                    statusBar.mWifiImageView.setImageResource(R.drawable.ic_signal_wifi_3_white);
                }
                // The flag is stored after the icon is updated, and the mobile-data check below
                // reads it.
                StatusBarView.setWifiConnected(statusBar, true);
            } else {
                statusBar.mWifiImageView.setVisibility(View.GONE);
                StatusBarView.setWifiConnected(statusBar, false);
            }
        } catch (Exception ex) {
        }
        String mOperator =  "";
        // Mobile data is shown only when the operator name is non-empty and Wi-Fi is not
        // connected. Otherwise the view is hidden.
        if (!TextUtils.isEmpty(mOperator) && !StatusBarView.isWifiConnected(statusBar)) {
            statusBar.mMobileData.setVisibility(View.VISIBLE);
            View view = statusBar.mMobileData;
            if(view instanceof TextView) {
                ((TextView)statusBar. mMobileData).setText("");
            }
        } else {
            statusBar.mMobileData.setVisibility(View.GONE);
        }
    }
}
