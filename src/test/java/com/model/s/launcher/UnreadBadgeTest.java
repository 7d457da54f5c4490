package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {
    @Test
    public void notificationsPostedByAnAppBadgeItOnDesktopAndInTheDrawer() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(),
                new ShortcutInfo(mail, LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache()),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        ShowBadgeListenerService listener = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        Notification message = new Notification.Builder(launcher, "mail").setSmallIcon(android.R.drawable.star_on).build();
        for (int id = 1; id <= 4; id++) {
            listener.onNotificationPosted(new StatusBarNotification(mail.getPackageName(), mail.getPackageName(), id, null, 0, 0,
                    message, Process.myUserHandle(), null, 0));
        }
        listener.onNotificationRemoved(new StatusBarNotification(mail.getPackageName(), mail.getPackageName(), 4, null, 0, 0,
                message, Process.myUserHandle(), null, 0));
        TestApps.idle();
        Intent statusBar = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ((launcher.getPackageName() + ".accessibility.CHANGE_NOTIFICATION").equals(sent.getAction())) statusBar = sent;
        }
        assertEquals(mail.getPackageName(), statusBar.getStringExtra("extra_notification_package"));

        View desktopIcon = launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        assertEquals(3, (int) ReflectionHelpers.getField(desktopIcon, "mBadgeCount"));
        View drawerIcon = ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0);
        assertEquals(3, (int) ReflectionHelpers.getField(drawerIcon, "mBadgeCount"));

        // after a restart the icons bound at load show the stored count
        Launcher restarted = TestApps.startLauncher();
        assertEquals(3, (int) ReflectionHelpers.getField(restarted.getWorkspace().getScreenWithId(0).getChildAt(0, 0), "mBadgeCount"));
        assertEquals(3, (int) ReflectionHelpers.getField(((CellLayout) restarted.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0), "mBadgeCount"));
    }
}
