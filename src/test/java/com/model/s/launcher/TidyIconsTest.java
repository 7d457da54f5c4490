/*
 * Calls Launcher.tidyIcons directly on favorites seeded into the desktop database and reads the
 * stored rows back. The first test shows page 0 left as it was, while page 1 is repacked from cell
 * (0,0) in title order and the process is killed. The second shows that repacking skips the cells
 * a 2×2 item covers. The third long-presses the workspace into edit mode and checks that the
 * hide-page button refuses page 0 but marks page 1 hidden.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.Process;
import android.view.View;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TidyIconsTest {
    /**
     * Builds the component "com.example.<lowercased title>"/"Main" so each title gets its own
     * launch intent, then stores it as an application favorite on the given screen and cell.
     */
    private static void addToDesktop(String title, long screen, int cellX, int cellY) {
        ComponentName cn = new ComponentName("com.example." + title.toLowerCase(), "Main");
        TestApps.addFavorite(title, AppInfo.makeLaunchIntent(cn), LauncherSettings.Favorites.CONTAINER_DESKTOP, screen, cellX, cellY, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    @Test
    public void tidySortsTheItemsFromTheSecondPageAndRestarts() {
        addToDesktop("Zebra", 0, 0, 0);
        addToDesktop("Apple", 0, 2, 1);
        addToDesktop("Mail", 1, 3, 2);
        addToDesktop("Clock", 1, 0, 3);
        addToDesktop("Books", 1, 2, 0);
        Launcher launcher = TestApps.startLauncher();

        Launcher.tidyIcons(launcher, false);
        TestApps.idle();

        assertEquals("[Zebra@0,0, Apple@2,1]", TestApps.desktopRowsOfScreen(0).toString());
        // Trace: Mail (3,2), Clock (0,3) and Books (2,0) on page 1 come out sorted as Books,
        // Clock, Mail and packed along row 0 at (0,0), (1,0) and (2,0).
        assertEquals("[Books@0,0, Clock@1,0, Mail@2,0]", TestApps.desktopRowsOfScreen(1).toString());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tidyLeavesTheCellsUnderATwoRowWidgetFree() {
        addToDesktop("Zebra", 0, 0, 0);
        // Stores an item of type 5 with no intent at (0,0) of page 1. The update below gives it a
        // 2×2 span, so it covers (0,0), (1,0), (0,1) and (1,1).
        long clock = TestApps.addFavorite("Clock", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 0, 5);
        android.content.ContentValues span = new android.content.ContentValues();
        span.put(LauncherSettings.Favorites.SPANX, 2);
        span.put(LauncherSettings.Favorites.SPANY, 2);
        RuntimeEnvironment.getApplication().getContentResolver().update(LauncherSettings.Favorites.CONTENT_URI, span, "_id=?", new String[]{String.valueOf(clock)});
        // All five apps start on the same cell (0,4) of page 1, so tidying has to give every one
        // of them a new cell.
        for (String title : new String[]{"Apple", "Books", "Camera", "Mail", "Maps"}) addToDesktop(title, 1, 0, 4);
        Launcher launcher = TestApps.startLauncher();

        Launcher.tidyIcons(launcher, false);
        TestApps.idle();

        String page = TestApps.desktopRowsOfScreen(1).toString();
        // The page string is the failure message, so a failure shows where the items landed; no
        // item may sit in the covered cells of row 1.
        assertFalse(page, page.contains("@0,1") || page.contains("@1,1"));
    }

    @Test
    public void hidePageRefusesTheHomePageAndHidesAnother() {
        addToDesktop("Mail", 0, 0, 0);
        addToDesktop("Maps", 1, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        Workspace workspace = launcher.getWorkspace();
        workspace.performLongClick();
        View hide = launcher.findViewById(R.id.hide_page_button);

        hide.performClick();
        // Page 0 is current after start, so the first click is refused with the error toast and
        // its hide flag stays false.
        assertEquals(launcher.getString(R.string.toast_hide_page_error), ShadowToast.getTextOfLatestToast());
        assertFalse(SettingData.getPrefIsScreenHide(launcher, 0));

        workspace.snapToPage(1);
        hide.performClick();
        assertTrue(SettingData.getPrefIsScreenHide(launcher, 1));
        // After hiding page 1, the button is also left unselected.
        assertFalse(hide.isSelected());
    }
}
