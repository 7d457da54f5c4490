package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemovedAppLeavesFolderTest {
    private static long insert(String title, Intent intent, long container, int cellX, int type) {
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites.TITLE, title);
        if (intent != null) values.put(LauncherSettings.Favorites.INTENT, intent.toUri(0));
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, 0);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.SPANX, 1);
        values.put(LauncherSettings.Favorites.SPANY, 1);
        values.put(LauncherSettings.Favorites.ITEM_TYPE, type);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(LauncherSettings.Favorites.CONTENT_URI, values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    @Test
    public void uninstallingAnAppTakesItOutOfItsDesktopFolder() {
        long folderId = insert("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        insert("Chat", AppInfo.makeLaunchIntent(new ComponentName("com.example.chat", "com.example.chat.Main")),
                folderId, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        insert("Blog", AppInfo.makeLaunchIntent(new ComponentName("com.example.blog", "com.example.blog.Main")),
                folderId, 1, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0);
        assertEquals(2, icon.mInfo.contents.size());

        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat")));
        TestApps.idle();
        ShadowLooper.idleMainLooper();

        assertEquals(1, icon.mInfo.contents.size());
        assertEquals("Blog", String.valueOf(icon.mInfo.contents.get(0).title));
        assertEquals(1, icon.mFolder.getItemsInReadingOrder().size());
    }
}
