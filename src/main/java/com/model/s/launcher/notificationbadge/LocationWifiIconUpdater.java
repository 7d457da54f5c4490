/*
 * Runnable whose owner depends on type. Types 0 and 1 cast the owner to StatusBarView, to redraw
 * the GPS location icon or to recolor the Wi-Fi icon. Any other type casts it to
 * BadgeAppListAdapter$4$1 and starts NotificationAccessGuideAnimActivity from that adapter's
 * context. A caller must pass an owner that matches the type, or the cast throws
 * ClassCastException.
 */
package com.model.s.launcher.notificationbadge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;

import com.model.s10.launcher.R;

final class LocationWifiIconUpdater implements Runnable {
    public final int type;
    final Object owner;

    public LocationWifiIconUpdater(Object o, int i) {
        this.type = i;
        owner = o;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                StatusBarView statusBar = (StatusBarView) owner;
                if (statusBar.mLocation != null) {
                    boolean isOpen = false;
                    try {
                        LocationManager locationManager = (LocationManager) statusBar.getContext().getSystemService(Context.LOCATION_SERVICE);
                        // A missing LocationManager, or an exception from the provider check,
                        // leaves isOpen false, which hides the icon.
                        isOpen = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception e) {
                    }

                    if (isOpen) {
                        statusBar.mLocation.setVisibility(View.VISIBLE);
                        boolean z = statusBar.mDarkMode;
                        statusBar.mLocation.setImageResource(z ? R.drawable.ic_status_bar_location_dark : R.drawable.ic_status_bar_location);
                    }else {
                        statusBar.mLocation.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                StatusBarView statusBar5 = (StatusBarView) owner;
                // Only the drawable changes here; the icon keeps the visibility WifiStateReceiver
                // last gave it.
                ImageView view = statusBar5.mWifiImageView;
                if (view != null) {
                    view.setImageResource(statusBar5.mDarkMode ? R.drawable.ic_signal_wifi_3_dark : R.drawable.ic_signal_wifi_3_white);
                }
                break;
            default:
                BadgeAppListAdapter$4$1 item = (BadgeAppListAdapter$4$1) owner;
                // The same adapter context is used to build the intent and, cast to Activity, to
                // start it, so that context must be an Activity.
                Intent intent = new Intent(BadgeAppListAdapter.getContext(item.this$1.this$0), NotificationAccessGuideAnimActivity.class);
                Activity activity = (Activity) BadgeAppListAdapter.getContext(item.this$1.this$0);
                activity.startActivity(intent);
                break;
        }
    }

}
