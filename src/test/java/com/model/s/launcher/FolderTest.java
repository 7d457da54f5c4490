/*
 * Checks that a desktop folder loaded from two favorites rows opens on tap as the workspace's open
 * folder, and that tapping an app inside it starts that app's launch intent.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    /**
     * Places the row on screen 0, row 0.
     */
    private static long insert(String title, Intent intent, long container, int cellX, int type) {
        return TestApps.addFavorite(title, intent, container, 0, cellX, 0, type);
    }

    @Test
    public void tappingAFolderOpensItAndItsAppsStart() {
        long folderId = insert("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        Intent chat = AppInfo.makeLaunchIntent(new ComponentName("com.example.chat", "com.example.chat.Main"));
        insert("Chat", chat, folderId, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        insert("Blog", AppInfo.makeLaunchIntent(new ComponentName("com.example.blog", "com.example.blog.Main")),
                folderId, 1, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);

        Launcher launcher = TestApps.startLauncher();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0);
        assertEquals(2, icon.mInfo.contents.size());

        icon.performClick();
        Folder folder = launcher.getWorkspace().openFolder;
        assertSame(icon.mFolder, folder);
        View chatIcon = null;
        // Items are matched by title, so their order does not matter. If Chat is missing, chatIcon
        // stays null and the click below fails.
        for (View item : folder.getItemsInReadingOrder()) {
            if ("Chat".equals(String.valueOf(((ShortcutInfo) item.getTag()).title))) chatIcon = item;
        }
        chatIcon.performClick();
        // A second of looper time lets a posted or delayed launch run before the started activity
        // is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(chat.getComponent(), shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
