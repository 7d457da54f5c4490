/*
 * Checks the status bar's left icon area as notification broadcasts arrive. An app's icon is added
 * once however often it notifies, and removed when its notification is cleared. Two apps notifying
 * together both get icons. An app with no icon neither adds one nor disturbs the icons of others.
 */
package com.model.s.launcher.notificationbadge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationCloneIconTest {
    private static void send(Launcher launcher, String pkg, int iconId, boolean clean) {
        // Restricted to the launcher's own package; the extras name the app, its icon id and
        // whether the notification was cleared.
        launcher.sendBroadcast(new Intent(launcher.getPackageName() + ".accessibility.CHANGE_NOTIFICATION")
                .setPackage(launcher.getPackageName()).putExtra("extra_notification_package", pkg)
                .putExtra("extra_notification_icon_id", iconId).putExtra("extra_notification_icon_clean", clean));
    }

    private static void notify(Launcher launcher, boolean clean) {
        send(launcher, "com.example.chat", 1, clean);
        // The broadcast is delivered only when the main looper runs.
        ShadowLooper.idleMainLooper();
    }

    private static Launcher startWithStatusBar() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_desktop_show_notification", true).commit();
        return TestApps.startLauncher();
    }

    private static ViewGroup icons(Launcher launcher) {
        return launcher.findViewById(R.id.status_bar).findViewById(R.id.statusBarLeft);
    }

    @Test
    public void aNotifyingAppShowsItsIconInTheStatusBarUntilCleared() {
        Launcher launcher = startWithStatusBar();
        ViewGroup icons = icons(launcher);
        // Counted first, since the area may hold icons before any notification.
        int before = icons.getChildCount();

        notify(launcher, false);
        // A second notification from the same app must not add another icon.
        notify(launcher, false);
        assertEquals(before + 1, icons.getChildCount());

        notify(launcher, true);
        assertEquals(before, icons.getChildCount());
    }

    @Test
    public void twoAppsNotifyingBeforeTheFirstIconIsAddedBothShowTheirIcons() {
        Launcher launcher = startWithStatusBar();
        ViewGroup icons = icons(launcher);
        int before = icons.getChildCount();

        send(launcher, "com.example.chat", 1, false);
        // Both broadcasts are queued before the looper runs, so the second arrives before the
        // first icon has been added.
        send(launcher, "com.example.mail", 1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 2, icons.getChildCount());
    }

    @Test
    public void anAppNotifyingWithoutAnIconDoesNotShiftTheIconThatAClearRemoves() {
        Launcher launcher = startWithStatusBar();
        ViewGroup icons = icons(launcher);
        int before = icons.getChildCount();
        notify(launcher, false);
        // Icon id -1 adds no icon.
        send(launcher, "com.example.mail", -1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, icons.getChildCount());

        // Clearing the chat app must remove its own icon, not an icon shifted in by the mail app.
        notify(launcher, true);
        assertEquals(before, icons.getChildCount());
    }
}
