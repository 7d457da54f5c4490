/*
 * Sends the launcher's own notification-change broadcast for one package and checks the status
 * bar's left icon group: it gains one icon for that package, gains nothing on a repeat, and loses
 * the icon again when the clean flag is set.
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
    private static void notify(Launcher launcher, boolean clean) {
        // The action is prefixed with the launcher's package name and the intent is limited to
        // that package; the extras name the package, an icon id and whether to clear it.
        launcher.sendBroadcast(new Intent(launcher.getPackageName() + ".accessibility.CHANGE_NOTIFICATION")
                .setPackage(launcher.getPackageName()).putExtra("extra_notification_package", "com.example.chat")
                .putExtra("extra_notification_icon_id", 1).putExtra("extra_notification_icon_clean", clean));
        // Idling the main looper lets the receiver run before the caller counts icons.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNotifyingAppShowsItsIconInTheStatusBarUntilCleared() {
        // The status bar is switched on before the launcher starts, so its icon group exists.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_desktop_show_notification", true).commit();
        Launcher launcher = TestApps.startLauncher();
        ViewGroup icons = launcher.findViewById(R.id.status_bar).findViewById(R.id.statusBarLeft);
        int before = icons.getChildCount();

        notify(launcher, false);
        // A second notice for the same package must not add a second icon.
        notify(launcher, false);
        assertEquals(before + 1, icons.getChildCount());

        notify(launcher, true);
        assertEquals(before, icons.getChildCount());
    }
}
