package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocateAppInFolderTest {
    private static long insert(String title, Intent intent, long container, int cellX, int type) {
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites.TITLE, title);
        if (intent != null) values.put(LauncherSettings.Favorites.INTENT, intent.toUri(0));
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, 0);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, 0);
        values.put(LauncherSettings.Favorites.SPANX, 1);
        values.put(LauncherSettings.Favorites.SPANY, 1);
        values.put(LauncherSettings.Favorites.ITEM_TYPE, type);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(LauncherSettings.Favorites.CONTENT_URI, values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    private static void locate(Launcher launcher, ComponentName component) {
        launcher.sendBroadcast(new Intent(launcher.getPackageName() + ".ACTION_PISITIONING")
                .setPackage(launcher.getPackageName()).putExtra("componentName", component));
        TestApps.idle();
    }

    @Test
    public void locatingAnAppInADesktopFolderOpensThatFolder() {
        long folderId = insert("Tools", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 2,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        insert("Notes", AppInfo.makeLaunchIntent(notes), folderId, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 0);
        assertNull(launcher.getWorkspace().openFolder);

        locate(launcher, new ComponentName("com.example.absent", "com.example.absent.Main"));
        assertNull(launcher.getWorkspace().openFolder);

        locate(launcher, notes);
        assertSame(icon.mFolder, launcher.getWorkspace().openFolder);
        assertEquals(0, launcher.getCurrentWorkspaceScreen());
        assertFalse(launcher.isAllAppsVisible());
    }
}
