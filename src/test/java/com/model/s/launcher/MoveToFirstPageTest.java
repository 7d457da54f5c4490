/*
 * Tests the long-press popup actions on a workspace icon using the action ids 115, 116, 117 and
 * 119. The seed puts a folder at (0,0) on screen 0, Mail at (2,2) on screen 1, Maps on screen 2
 * and a second Mail in the hotseat. Clicking 115 moves Mail's icon and row to the first page and
 * shows that page. Clicking 117 on the moved icon puts Mail on screen 2. Clicking 119 on the
 * hotseat copy switches the workspace to page 2. pick performs the long press and fetches the
 * chosen popup row.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoveToFirstPageTest {
    @Test
    public void movesToTheFirstAndLastPageTakeTheIconAndItsRowAndLocateFindsIt() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        IconCache cache = LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache();
        // The folder fills the first page's top-left cell, so the moved icon must land elsewhere;
        // its cell is read back from the table rather than assumed.
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new FolderInfo(),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(mail, cache),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 2, 2);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(TestApps.registerApp("com.example.maps", "Maps"), cache),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 2, 0, 0);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(mail, cache),
                LauncherSettings.Favorites.CONTAINER_HOTSEAT, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        Workspace workspace = launcher.getWorkspace();
        workspace.snapToPage(1);
        View icon = workspace.getScreenWithId(1).getChildAt(2, 2);

        // On the page-1 icon the popup offers no row 116, but does offer 115.
        assertNull(pick(icon, 116));
        pick(icon, 115).performClick();
        TestApps.idle();

        assertNull(workspace.getScreenWithId(1).getChildAt(2, 2));
        assertEquals(0, workspace.mCurrentPage);
        // Filtering by launch intent and desktop container excludes the hotseat copy. A count of 1
        // shows Mail was moved, not duplicated.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites.INTENT + "=? AND container=?",
                new String[]{AppInfo.makeLaunchIntent(mail).toUri(0), String.valueOf(LauncherSettings.Favorites.CONTAINER_DESKTOP)}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            long screen = c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SCREEN));
            // The stored screen id must equal the id of workspace child 0, the first page.
            assertEquals(workspace.getIdForScreen((CellLayout) workspace.getChildAt(0)), screen);
            View moved = workspace.getScreenWithId(screen).getChildAt(c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX)),
                    c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLY)));
            assertEquals("Mail", ((BubbleTextView) moved).getText().toString());
            // After the move, the popup on the moved icon offers row 116, and row 117 is the one
            // clicked.
            assertNotNull(pick(moved, 116));
            pick(moved, 117).performClick();
            TestApps.idle();
        }
        // Screen 2's rows now include a Mail entry, shown by the "Mail@" prefix.
        assertTrue(TestApps.desktopRowsOfScreen(2).stream().anyMatch(row -> row.startsWith("Mail@")));
        // Action 119 on the hotseat Mail copy switches the workspace to page 2, where the desktop
        // Mail now sits.
        pick(((Hotseat) launcher.findViewById(com.model.s10.launcher.R.id.hotseat)).getLayout().getChildAt(0, 0), 119).performClick();
        assertEquals(2, workspace.mCurrentPage);
    }

    /** Long-presses the item and returns the menu row of the action, null when the menu does not offer it. */
    private static View pick(View item, int actionId) {
        // Every call opens a new popup, so the application's latest popup window is the one for
        // this item.
        item.performLongClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(actionId);
    }
}
