/*
 * Tests how package broadcasts update the workspace. A replaced package gets its desktop icon
 * reloaded into a new bitmap, while other apps keep theirs. An added package joins the drawer and
 * appears on the desktop. Once pref_add_new_apps_icon_to_desktop is false, it joins only the
 * drawer. Each broadcast is followed by TestApps.idle so the update is bound before the checks.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageReplacedIconTest {
    /**
     * Reads the icon at column cellX of row 0 on screen 0.
     */
    private static BubbleTextView icon(Launcher launcher, int cellX) {
        return (BubbleTextView) launcher.getWorkspace().getScreenWithId(0).getChildAt(cellX, 0);
    }

    @Test
    public void anUpdatedAppGetsItsIconReloadedOnTheDesktop() {
        IconCache cache = LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache();
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        ComponentName maps = TestApps.registerApp("com.example.maps", "Maps");
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(mail, cache),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(maps, cache),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 0);
        Launcher launcher = TestApps.startLauncher();
        // Keeps references to the icon objects, because the checks compare identity, not content.
        Object mailBefore = ((ShortcutInfo) icon(launcher, 0).getTag()).mIcon;
        Object mapsBefore = ((ShortcutInfo) icon(launcher, 1).getTag()).mIcon;

        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.mail")));
        TestApps.idle();

        ShortcutInfo info = (ShortcutInfo) icon(launcher, 0).getTag();
        // A different object shows Mail's icon was reloaded.
        assertNotSame(mailBefore, info.mIcon);
        // Compound drawable index 1 is the top drawable; its bitmap being info.mIcon shows the
        // view was rebound to the new icon.
        assertSame(info.mIcon, ((BitmapDrawable) icon(launcher, 0).getCompoundDrawables()[1]).getBitmap());
        // Maps' icon object is unchanged, so the reload touched only the replaced package.
        assertSame(mapsBefore, ((ShortcutInfo) icon(launcher, 1).getTag()).mIcon);
    }

    @Test
    public void anInstalledAppJoinsTheDrawerAndWhileTheSettingIsOnTheDesktop() {
        TestApps.registerApp("com.example.mail", "Mail");
        Launcher launcher = TestApps.startLauncher();
        ComponentName chat = TestApps.registerApp("com.example.chat", "Chat");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")));
        TestApps.idle();
        // The drawer now holds Mail and Chat, and Chat's icon appears at cell (1,0) of screen 0.
        assertEquals(2, launcher.mAppsCustomizeContent.getApps().size());
        assertEquals(chat, ((ShortcutInfo) icon(launcher, 1).getTag()).getTargetComponent());

        // With the setting off, the next install grows the drawer to three apps, but cell (2,0)
        // stays empty.
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean("pref_add_new_apps_icon_to_desktop", false).apply();
        TestApps.registerApp("com.example.notes", "Notes");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        TestApps.idle();
        assertEquals(3, launcher.mAppsCustomizeContent.getApps().size());
        assertNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 0));
    }
}
