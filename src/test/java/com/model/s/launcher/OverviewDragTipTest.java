/*
 * Tests the overview page tip, which toggles icon placement. Mail at (0,0) and Maps at (1,0) are
 * stored on screen 0. The first tap pushes them to the bottom-right corner in the same order, and
 * the second pulls them back to the top-left.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverviewDragTipTest {
    private static void addToDesktop(String title, int cellX, int cellY) {
        ComponentName cn = new ComponentName("com.example." + title.toLowerCase(), "Main");
        TestApps.addFavorite(title, AppInfo.makeLaunchIntent(cn), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, cellX, cellY, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    @Test
    public void tidyTipPushesIconsDownRightThenTidiesThemUpLeft() {
        addToDesktop("Mail", 0, 0);
        addToDesktop("Maps", 1, 0);
        Launcher launcher = TestApps.startLauncher();
        CellLayout page = launcher.getWorkspace().getScreenWithId(0);
        // The last column and row indices come from the grid size. On a 4x5 grid right is 3 and
        // bottom is 4, so the expected rows are Mail@2,4 and Maps@3,4.
        int right = page.mCountX - 1, bottom = page.mCountY - 1;
        launcher.getWorkspace().performLongClick();

        launcher.findViewById(R.id.overview_drag_page_tip).performClick();
        assertEquals("[Mail@" + (right - 1) + "," + bottom + ", Maps@" + right + "," + bottom + "]", TestApps.desktopRowsOfScreen(0).toString());

        launcher.findViewById(R.id.overview_drag_page_tip).performClick();
        // The second tap returns both icons to their original cells.
        assertEquals("[Mail@0,0, Maps@1,0]", TestApps.desktopRowsOfScreen(0).toString());
    }
}
