package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {
    @Test
    public void unreadUpdateBadgesTheAppOnDesktopAndInTheDrawer() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(),
                new ShortcutInfo(mail, LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache()),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        launcher.getSharedPrefs().edit().putInt("unread_" + mail.flattenToString(), 3).commit();

        launcher.sendBroadcast(new Intent("com.model.s10.launcher.ACTION_UNREAD_UPDATE_APP")
                .setPackage(launcher.getPackageName()).putExtra("extra_app_componentname", mail.flattenToString()));
        TestApps.idle();

        View desktopIcon = launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        assertEquals(3, (int) ReflectionHelpers.getField(desktopIcon, "mBadgeCount"));
        View drawerIcon = ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0);
        assertEquals(3, (int) ReflectionHelpers.getField(drawerIcon, "mBadgeCount"));
    }
}
