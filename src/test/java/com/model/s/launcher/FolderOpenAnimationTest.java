/*
 * Covers opening and closing a desktop folder. While a folder opens, its icon is hidden and a
 * leave-behind image sits in the reveal view until the animation ends. Closing an empty folder
 * removes both its icon from the page and its row from the favorites table. insert is shared with
 * FolderLocateAppTest.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FolderOpenAnimationTest {
    /**
     * Adds a favorites row at cellX on screen 0, row 0. A null app gives a null intent, which is
     * how folder rows are made.
     */
    static long insert(String title, ComponentName app, long container, int cellX, int type) {
        return TestApps.addFavorite(title, app == null ? null : AppInfo.makeLaunchIntent(app), container, 0, cellX, 0, type);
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

        // 300 ms of main-looper time is enough here for the open animation to finish and the
        // leave-behind to be removed.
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

        // Clicking the open folder itself closes it, and with no items it is then deleted.
        icon.mFolder.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 0));
        // Querying by id confirms the row is gone from the database, not only the view from the
        // page.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "_id=?", new String[]{String.valueOf(folderId)}, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
