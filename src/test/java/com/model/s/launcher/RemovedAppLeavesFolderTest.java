/*
 * Seeds the favorites table with a desktop folder that holds two apps and starts the launcher. It
 * then broadcasts the removal of one app's package. Both the folder's model (mInfo.contents) and
 * its folder view (mFolder) must drop that app, leaving only Blog.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemovedAppLeavesFolderTest {
    /**
     * Puts every row on screen 0 and row 0; for items inside a folder, container is the folder's
     * row id and cellX is their position in it.
     */
    private static long insert(String title, Intent intent, long container, int cellX, int type) {
        return TestApps.addFavorite(title, intent, container, 0, cellX, 0, type);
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
        // TestApps.idle drains the model's worker looper, the background runner and the main
        // looper; the extra main-looper pass runs anything the last round posted.
        TestApps.idle();
        ShadowLooper.idleMainLooper();

        assertEquals(1, icon.mInfo.contents.size());
        assertEquals("Blog", String.valueOf(icon.mInfo.contents.get(0).title));
        assertEquals(1, icon.mFolder.getItemsInReadingOrder().size());
    }
}
