/*
 * Tests folder creation from overview mode. Two apps are stored at cells 0 and 1 of screen 0, and
 * the launcher is put into overview. Long-pressing icons there picks them, and the create-folder
 * tip then merges the picks into a folder at the first picked cell. With a single pick it leaves
 * the icon and shows a toast.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.database.Cursor;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OverviewCreateFolderTest {
    /**
     * Enters overview before returning, so the long presses in both tests act as picks, not drags.
     */
    private static Launcher startWithTwoApps() {
        FolderOpenAnimationTest.insert("Mail", new ComponentName("com.example.mail", "Main"),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        FolderOpenAnimationTest.insert("Maps", new ComponentName("com.example.maps", "Main"),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        return launcher;
    }

    @Test
    public void pickedAppsGoIntoANewFolder() {
        Launcher launcher = startWithTwoApps();
        CellLayout page = launcher.getWorkspace().getScreenWithId(0);
        // Picking both icons makes the create-folder tip visible.
        page.getChildAt(0, 0).performLongClick();
        page.getChildAt(1, 0).performLongClick();
        View tip = launcher.findViewById(R.id.overview_create_folder_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());

        tip.performClick();
        // The folder takes the first picked cell (0,0), cell (1,0) is emptied, and the tip hides
        // again.
        FolderIcon folder = (FolderIcon) page.getChildAt(0, 0);
        assertEquals(2, folder.mInfo.contents.size());
        assertNull(page.getChildAt(1, 0));
        assertEquals(View.GONE, tip.getVisibility());
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "container=?", new String[]{String.valueOf(folder.mInfo.id)}, null)) {
            // Both moved apps now have rows whose container is the new folder's id.
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void oneAppIsNotEnoughForAFolder() {
        Launcher launcher = startWithTwoApps();
        CellLayout page = launcher.getWorkspace().getScreenWithId(0);
        page.getChildAt(0, 0).performLongClick();

        launcher.findViewById(R.id.overview_create_folder_tip).performClick();
        // With one pick the icon stays a plain BubbleTextView and a toast explains that two apps
        // are needed.
        assertTrue(page.getChildAt(0, 0) instanceof BubbleTextView);
        assertEquals(launcher.getString(R.string.overview_create_folder_needs_two), ShadowToast.getTextOfLatestToast());
    }
}
