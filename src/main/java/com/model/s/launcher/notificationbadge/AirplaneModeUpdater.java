/*
 * Shows or hides the status bar's airplane icon to match the system airplane-mode setting. It
 * picks the dark or light drawable from the view's dark-mode flag. It is posted to the view's
 * queue, so it reads the setting and changes the icon on the UI thread after the caller returns.
 */
package com.model.s.launcher.notificationbadge;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.model.s.launcher.Utilities;
import com.model.s10.launcher.R;

final class AirplaneModeUpdater implements Runnable {
    final StatusBarView statusBarView;

    public AirplaneModeUpdater(StatusBarView view) {
        statusBarView = view;
    }

    @Override
    public final void run() {
        // Before Jelly Bean MR1 the icon is left as it is.
        if (!Utilities.ATLEAST_JB_MR1) {
            return;
        }
        StatusBarView statusBar = statusBarView;
        // Only the exact string "1" counts as enabled; null or any other value hides the icon.
        boolean mAirplaneEnabled = TextUtils.equals("1", Settings.System.getString(statusBar.getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON));
        if (statusBar.mAirPlaneIv != null) {
            if (mAirplaneEnabled) {
                statusBar.mAirPlaneIv.setVisibility(View.VISIBLE);
                boolean z = statusBar.mDarkMode;
                statusBar.mAirPlaneIv.setImageResource(z ? R.drawable.status_bar_ic_airplane_dark : R.drawable.status_bar_ic_airplane);
            } else {
                statusBar.mAirPlaneIv.setVisibility(View.GONE);
            }
        }
    }
}
