/*
 * Keeps, per package, the set of notification keys currently posted. Every post, removal or
 * recount updates that set and re-sends both broadcasts for the package. onListenerConnected
 * publishes the instance in myService and seeds the sets from the active notifications. Whether an
 * app is badged is read from the default prefs at each update, while the counts are written to the
 * separate Launcher.PREFS_NAME file.
 */
package com.model.s.launcher.notificationbadge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.setting.data.SettingData;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Counts each app's posted notifications: the count (0 for an app not badged) goes to the launcher's
 * prefs as unread_&lt;component&gt; with ACTION_UNREAD_UPDATE_APP (the icon badges), and the package to the
 * status bar's clone icons with &lt;pkg&gt;.accessibility.CHANGE_NOTIFICATION. Gmail's badge is left to
 * its inbox count (Launcher.getNotificationCount) while an account is chosen for it.
 */
public class ShowBadgeListenerService extends NotificationListenerService {
    /**
     * Set while the listener is connected and cleared on disconnect, so callers must check it for
     * null before calling recount.
     */
    public static ShowBadgeListenerService myService;
    /**
     * Stores keys rather than a counter, so a re-posted notification with the same key counts once
     * and a removal never drives the count below zero.
     */
    private final HashMap<String, HashSet<String>> mPostedKeys = new HashMap<>();

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        recount();
    }

    /** Counts the notifications still posted anew, under the badge choice of now. */
    public void recount() {
        // Adding to a set makes this harmless for keys that are already tracked, so nothing is
        // counted twice.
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

    /** An app ticked in Default badge apps, or one picked for Unread SMS count while that is on. */
    private boolean isBadged(String pkg) {
        // && binds tighter than ||, so the SMS list counts only while pref_more_unread_sms_count
        // is on. Both lists hold package names, each followed by ';'. For example, the list
        // "a.b;c.d;" badges the package c.d.
        return SettingData.getNotificationAppsPkg(this, "pref_default_badge_apps_string").contains(pkg + ";")
                || PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_more_unread_sms_count", false)
                && SettingData.getNotificationAppsPkg(this, "pref_more_unread_sms_count_string").contains(pkg + ";");
    }

    private void update(StatusBarNotification sbn, boolean posted) {
        String pkg = sbn.getPackageName();
        // The set is created the first time a package is seen and is kept even after it empties.
        HashSet<String> keys = mPostedKeys.computeIfAbsent(pkg, p -> new HashSet<>());
        if (posted) keys.add(sbn.getKey());
        else keys.remove(sbn.getKey());
        // Only packages with a launchable component get an unread count, because both the pref key
        // and the broadcast name that component.
        Intent launch = getPackageManager().getLaunchIntentForPackage(pkg);
        SharedPreferences prefs = getSharedPreferences(Launcher.PREFS_NAME, MODE_PRIVATE);
        // For Launcher.gmail_icon_name with pref_gmail_unread_account stored, no count is written
        // here.
        if (launch != null && launch.getComponent() != null && !(pkg.equals(Launcher.gmail_icon_name) && prefs.contains("pref_gmail_unread_account"))) {
            String component = launch.getComponent().flattenToString();
            // An app that is not badged is written as 0 rather than removed. For example, three
            // posted keys give 3 when the app is badged and 0 when it is not.
            prefs.edit().putInt("unread_" + component, isBadged(pkg) ? keys.size() : 0).apply();
            sendBroadcast(new Intent(getPackageName() + ".ACTION_UNREAD_UPDATE_APP").setPackage(getPackageName())
                    .putExtra("extra_app_componentname", component));
        }
        // Sent for every package, launchable or not. The clean flag turns true once the last key
        // is gone.
        sendBroadcast(new Intent(getPackageName() + ".accessibility.CHANGE_NOTIFICATION").setPackage(getPackageName())
                .putExtra("extra_notification_package", pkg).putExtra("extra_notification_icon_id", sbn.getNotification().icon)
                .putExtra("extra_notification_icon_clean", keys.isEmpty()));
    }
}
