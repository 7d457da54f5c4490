/*
 * A mutable list of StatusBarNotification entries, which ThemeListAdapter reads to label a group.
 */
package notification;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

public class NotificationGroup {
    public final ArrayList<StatusBarNotification> notifications = new ArrayList<>();
}
