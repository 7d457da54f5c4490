/*
 * Posted by updateStatusColorMode to redraw the battery icon and set the text colour of the clock,
 * battery percentage and mobile-data label for the chosen mode.
 */
package com.model.s.launcher.notificationbadge;

import android.widget.TextView;

final class TextColorUpdater implements Runnable {
    final StatusBarView statusBarView;
    final boolean dark;

    public TextColorUpdater(StatusBarView view, boolean z) {
        statusBarView = view;
        dark = z;
    }

    @Override
    public final  void run() {
        StatusBarView statusBar = statusBarView;
        StatusBarView.refreshBattery(statusBar);
        // Dark mode uses a fixed ARGB constant; light mode uses -1, which is opaque white.
        int i = dark ? -1291845632 : -1;
        if (statusBar.mTime != null) {
            statusBar.mTime.setTextColor(i);
        }
            if (statusBar.mBatteryTv != null) {
                statusBar.mBatteryTv.setTextColor(i);
            }
            if (statusBar.mMobileData != null && statusBar.mMobileData instanceof TextView) {
                ((TextView) statusBar.mMobileData).setTextColor(i);
            }
    }
}
