/*
 * Follows the Gmail icon's badge in the hotseat and the drawer through three states. With no
 * account chosen, it counts the app's notifications. Once an account is picked in the unread
 * setting, it shows that account's inbox unread count from a stub content provider. Later
 * notifications leave that count unchanged, including after a launcher restart. The listener
 * service, preferences and stub are shared by all steps, so order matters: the badge-apps
 * preference is written before the listener connects, and each check follows a pause and resume
 * plus an idle.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s.launcher.setting.fragment.GmailUnreadActivity;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GmailBadgeTest {
    /**
     * Stub label provider. Only the chosen account's labels path returns rows, and any other path
     * gives an empty cursor. The ^f row holds 2 and the ^i row holds 7, and the badge later shows
     * 7, so the count is read from the ^i row.
     */
    public static class GmailLabels extends TestApps.QueryOnlyContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"canonicalName", "numUnreadConversations"});
            if (uri.getPath().equals("/me@example.com/labels")) {
                c.addRow(new Object[]{"^f", 2});
                c.addRow(new Object[]{"^i", 7});
            }
            return c;
        }
    }

    @Test
    public void gmailIconShowsTheInboxUnreadCountOfTheAccountChosenInTheSettings() {
        ComponentName gmail = TestApps.registerApp("com.google.android.gm", "Gmail");
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(),
                new ShortcutInfo(gmail, LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache()),
                LauncherSettings.Favorites.CONTAINER_HOTSEAT, 0, 0, 0);
        // Registered under the app's package authority so the launcher's query reaches the stub.
        // The read permission it needs is granted next.
        Robolectric.setupContentProvider(GmailLabels.class, "com.google.android.gm");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.gm.permission.READ_CONTENT_PROVIDER");
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        View icon = ((Hotseat) home.get().findViewById(R.id.hotseat)).getLayout().getChildAt(0, 0);
        // No badge is shown before any notification or account exists.
        assertEquals(0, (int) ReflectionHelpers.getField(icon, "mBadgeCount"));

        // no account yet: Gmail ticked as a badge app counts its notifications, also once the Launcher is back in front
        android.preference.PreferenceManager.getDefaultSharedPreferences(home.get()).edit().putString("pref_default_badge_apps_string", "com.google.android.gm;").apply();
        // The service is built and connected directly instead of being bound by the system.
        ShowBadgeListenerService listener = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        listener.onListenerConnected();
        post(listener, gmail, 1);
        // The pause and resume brings the launcher back to the front, where it re-reads badge
        // counts.
        home.pause().resume();
        TestApps.idle();
        assertEquals(1, (int) ReflectionHelpers.getField(icon, "mBadgeCount"));
        // drawerBadge opens the drawer, so the drawer is hidden again before the settings step.
        assertEquals(1, drawerBadge(home.get(), gmail));
        home.get().hideAllApps();

        home.pause();
        // The extras make the settings screen open the unread preference at once, which starts
        // GmailUnreadActivity. That started intent builds the screen on the next line.
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, new Intent(home.get(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_gmail_unread").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true)).setup().get();
        GmailUnreadActivity screen = Robolectric.buildActivity(GmailUnreadActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        TextView row = (TextView) ((ViewGroup) screen.findViewById(R.id.fragment_container)).getChildAt(0);
        row.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Feeds the account chooser's result back by hand with the picked account name, which the
        // row then shows.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@example.com"));
        assertEquals("me@example.com", row.getText().toString());
        home.get().showAllApps(false, false); // the drawer stays open while the count comes
        home.resume();
        TestApps.idle();
        // 7 comes from the stub's ^i row and replaces the notification count of 1.
        assertEquals(7, (int) ReflectionHelpers.getField(icon, "mBadgeCount"));
        assertEquals(7, drawerBadge(home.get(), gmail));

        // Gmail posts another notification: the inbox count stays, on the desktop and in the drawer, on return and after a restart
        post(listener, gmail, 2);
        // With an account set, the notification count from this post must not replace the inbox
        // count.
        home.pause().resume();
        TestApps.idle();
        assertEquals(7, (int) ReflectionHelpers.getField(icon, "mBadgeCount"));
        Launcher restarted = Robolectric.buildActivity(Launcher.class).setup().get();
        TestApps.idle();
        listener.onListenerDisconnected();
        assertEquals(7, (int) ReflectionHelpers.getField(((Hotseat) restarted.findViewById(R.id.hotseat)).getLayout().getChildAt(0, 0), "mBadgeCount"));
        assertEquals(7, drawerBadge(restarted, gmail));
    }

    /**
     * Builds a notification for the app's package with the given id. It is added to the listener's
     * active list before being delivered, so any count taken from the active notifications
     * includes it.
     */
    private static void post(ShowBadgeListenerService listener, ComponentName app, int id) {
        StatusBarNotification posted = new StatusBarNotification(app.getPackageName(), app.getPackageName(), id, null, 0, 0,
                new Notification.Builder(listener, "gm").setSmallIcon(android.R.drawable.star_on).build(), Process.myUserHandle(), null, 0);
        shadowOf(listener).addActiveNotification(posted);
        listener.onNotificationPosted(posted);
    }

    /**
     * Opens the drawer and finds the app's icon on the drawer's first page by target component,
     * then returns its badge field. Throws if the app is not on that page.
     */
    private static int drawerBadge(Launcher launcher, ComponentName app) {
        launcher.showAllApps(false, false);
        ShortcutAndWidgetContainer page = ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getShortcutsAndWidgets();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (app.equals(((ShortcutInfo) page.getChildAt(i).getTag()).getTargetComponent())) return ReflectionHelpers.getField(page.getChildAt(i), "mBadgeCount");
        }
        throw new AssertionError("no drawer icon of " + app);
    }
}
