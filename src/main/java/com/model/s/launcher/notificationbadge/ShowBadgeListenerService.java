package com.model.s.launcher.notificationbadge;

import android.service.notification.NotificationListenerService;

public class ShowBadgeListenerService extends NotificationListenerService {
    public static ShowBadgeListenerService myService;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
    }

    @Override
    public void onListenerDisconnected() {
        myService = null;
        super.onListenerDisconnected();
    }
}
