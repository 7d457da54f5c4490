/*
 * Seeds Mail and Chat on desktop page 0 and Texts in the dock. It ticks Mail as a badge app and
 * Texts for the unread SMS count, then feeds ShowBadgeListenerService posted and removed
 * notifications. It checks badge counts on desktop, dock and drawer icons, and the status-bar
 * broadcast naming Mail. It also checks that a restarted launcher shows the stored counts.
 * Finally, after the badge app is switched to Chat and the SMS count turned off, resuming the
 * launcher recounts from the notifications still active.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;

import com.model.s.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {
    @Test
    public void notificationsPostedByAChosenAppBadgeItOnDesktopDockAndInTheDrawer() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        ComponentName chat = TestApps.registerApp("com.example.chat", "Chat");
        ComponentName texts = TestApps.registerApp("com.example.texts", "Texts");
        IconCache iconCache = LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache();
        // Rows are written before startLauncher so they are bound at load: Mail at (0,0) and Chat
        // at (1,0) on screen 0, Texts in dock cell (0,0).
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(mail, iconCache),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(chat, iconCache),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 0);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(texts, iconCache),
                LauncherSettings.Favorites.CONTAINER_HOTSEAT, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        // Settings: Mail ticked in Default badge apps, Texts picked for Unread SMS count
        tickBadgeApps("mail");
        // The string holds package names, each followed by ';'. Here it holds only Texts.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_more_unread_sms_count", true)
                .putString("pref_more_unread_sms_count_string", texts.getPackageName() + ";").apply();

        // The service is built directly rather than bound, so its connection is signalled by
        // calling onListenerConnected by hand.
        ShowBadgeListenerService listener = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        listener.onListenerConnected();
        Notification message = new Notification.Builder(launcher, "mail").setSmallIcon(android.R.drawable.star_on).build();
        // Trace: Mail and Chat each post ids 1 to 4 and Texts posts only id 1, giving four Mail,
        // four Chat and one Texts notification. Each is both added to the shadow's active list and
        // announced through onNotificationPosted.
        for (int id = 1; id <= 4; id++) {
            for (ComponentName app : new ComponentName[]{mail, chat, texts}) {
                if (app == texts && id > 1) continue;
                StatusBarNotification posted = new StatusBarNotification(app.getPackageName(),
                        app.getPackageName(), id, null, 0, 0, message, Process.myUserHandle(), null, 0);
                shadowOf(listener).addActiveNotification(posted);
                listener.onNotificationPosted(posted);
            }
        }
        // Mail's id 4 is cancelled and reported removed, leaving three Mail notifications active.
        StatusBarNotification read = new StatusBarNotification(mail.getPackageName(), mail.getPackageName(), 4, null, 0, 0,
                message, Process.myUserHandle(), null, 0);
        listener.cancelNotification(read.getKey());
        listener.onNotificationRemoved(read);
        TestApps.idle();
        Intent statusBar = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // The loop keeps the last matching broadcast; if none was sent, statusBar stays null
            // and the next line throws.
            if ((launcher.getPackageName() + ".accessibility.CHANGE_NOTIFICATION").equals(sent.getAction())) statusBar = sent;
        }
        assertEquals(mail.getPackageName(), statusBar.getStringExtra("extra_notification_package"));

        // Expected counts: Mail 3 (four posted minus one removed), Chat 0 because it is not
        // ticked, Texts 1 from the SMS count.
        assertEquals(3, (int) ReflectionHelpers.getField(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0), "mBadgeCount"));
        assertEquals(0, (int) ReflectionHelpers.getField(launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0), "mBadgeCount"));
        assertEquals(1, (int) ReflectionHelpers.getField(((Hotseat) launcher.findViewById(com.model.s10.launcher.R.id.hotseat)).getLayout().getChildAt(0, 0), "mBadgeCount"));
        // drawer A-Z: Chat, Mail, Texts
        View drawerMail = ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(1, 0);
        // The same count must reach the drawer copy of Mail, not just the desktop icon.
        assertEquals(3, (int) ReflectionHelpers.getField(drawerMail, "mBadgeCount"));

        // after a restart the icons bound at load show the stored count
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        Launcher restarted = home.get();
        assertEquals(3, (int) ReflectionHelpers.getField(restarted.getWorkspace().getScreenWithId(0).getChildAt(0, 0), "mBadgeCount"));
        assertEquals(3, (int) ReflectionHelpers.getField(((CellLayout) restarted.mAppsCustomizeContent.getChildAt(0)).getChildAt(1, 0), "mBadgeCount"));

        // Chat ticked instead of Mail, Unread SMS count off: back on the desktop the badges follow, from the notifications still posted
        home.pause();
        ((CheckBoxPreference) tickBadgeApps("chat").findPreference("pref_more_unread_sms_count")).setChecked(false);
        home.resume();
        TestApps.idle();
        // The listener is disconnected only after the resume's recount, which reads the
        // notifications still active on it.
        listener.onListenerDisconnected();
        // Now Mail reads 0 (unticked), Chat 4 (all four still posted), and Texts 0 (SMS count
        // off). Chat is first in the drawer at (0,0).
        assertEquals(0, (int) ReflectionHelpers.getField(restarted.getWorkspace().getScreenWithId(0).getChildAt(0, 0), "mBadgeCount"));
        assertEquals(4, (int) ReflectionHelpers.getField(restarted.getWorkspace().getScreenWithId(0).getChildAt(1, 0), "mBadgeCount"));
        assertEquals(0, (int) ReflectionHelpers.getField(((Hotseat) restarted.findViewById(com.model.s10.launcher.R.id.hotseat)).getLayout().getChildAt(0, 0), "mBadgeCount"));
        assertEquals(4, (int) ReflectionHelpers.getField(((CellLayout) restarted.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0), "mBadgeCount"));
    }

    /** Ticks in Settings → Default badge apps the apps whose label holds the given name; returns the settings screen. */
    private static LauncherSetting tickBadgeApps(String name) {
        // Opens settings, fires the "pref_default_badge_apps" click handler, and builds the
        // chooser from the intent that handler started.
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference badgeApps = setting.findPreference("pref_default_badge_apps");
        badgeApps.getOnPreferenceClickListener().onPreferenceClick(badgeApps);
        DefaultBadgeAppsActivity chooser = Robolectric.buildActivity(DefaultBadgeAppsActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        // Labels are lowercased before matching, so name must be lowercase. Rows whose label
        // doesn't match are set unchecked, clearing earlier ticks.
        for (int i = 0; i < list.getCount(); i++) list.setItemChecked(i, String.valueOf(list.getItemAtPosition(i)).toLowerCase().contains(name));
        // The assertions after each call rely on the choice being kept when the chooser is left by
        // a back press.
        chooser.onBackPressed();
        return setting;
    }
}
