package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FolderOpenAnimationTest {
    static long insert(String title, ComponentName app, long container, int cellX, int type) {
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites.TITLE, title);
        if (app != null) values.put(LauncherSettings.Favorites.INTENT, AppInfo.makeLaunchIntent(app).toUri(0));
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

    @Test
    public void theIconLeavesAnImageWhileItsFolderOpens() {
        long folderId = insert("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        insert("Chat", new ComponentName("com.example.chat", "com.example.chat.Main"), folderId, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0);

        icon.performClick();
        assertEquals(View.INVISIBLE, icon.getVisibility());
        assertSame(Launcher.getFolderLeaveBehind(launcher).getParent(), Launcher.getRevealView(launcher));

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(0, Launcher.getRevealView(launcher).getChildCount());
        assertEquals(1f, icon.mFolder.getAlpha(), 0f);
        assertSame(icon.mFolder, launcher.getWorkspace().openFolder);
    }

    @Test
    public void anEmptyFolderGoesWhenClosed() {
        long folderId = insert("Empty", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 2,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        Launcher launcher = TestApps.startLauncher();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 0);
        icon.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        icon.mFolder.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 0));
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "_id=" + folderId, null, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
