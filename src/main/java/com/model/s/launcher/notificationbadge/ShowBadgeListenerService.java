package com.model.s.launcher.notificationbadge;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.model.s.launcher.Launcher;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Counts each app's posted notifications: the count goes to the launcher's prefs as
 * unread_&lt;component&gt; with ACTION_UNREAD_UPDATE_APP (the icon badges), and the package to the
 * status bar's clone icons with &lt;pkg&gt;.accessibility.CHANGE_NOTIFICATION.
 */
public class ShowBadgeListenerService extends NotificationListenerService {
    public static ShowBadgeListenerService myService;
    private final HashMap<String, HashSet<String>> mPostedKeys = new HashMap<>();

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification sbn : active) update(sbn, true);
        }
    }

    @Override
    public void onListenerDisconnected() {
        myService = null;
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        update(sbn, true);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        update(sbn, false);
    }

    private void update(StatusBarNotification sbn, boolean posted) {
        String pkg = sbn.getPackageName();
        HashSet<String> keys = mPostedKeys.computeIfAbsent(pkg, p -> new HashSet<>());
        if (posted) keys.add(sbn.getKey());
        else keys.remove(sbn.getKey());
        Intent launch = getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null && launch.getComponent() != null) {
            String component = launch.getComponent().flattenToString();
            getSharedPreferences(Launcher.PREFS_NAME, MODE_PRIVATE).edit().putInt("unread_" + component, keys.size()).apply();
            sendBroadcast(new Intent(getPackageName() + ".ACTION_UNREAD_UPDATE_APP").setPackage(getPackageName())
                    .putExtra("extra_app_componentname", component));
        }
        sendBroadcast(new Intent(getPackageName() + ".accessibility.CHANGE_NOTIFICATION").setPackage(getPackageName())
                .putExtra("extra_notification_package", pkg).putExtra("extra_notification_icon_id", sbn.getNotification().icon)
                .putExtra("extra_notification_icon_clean", keys.isEmpty()));
    }
}
