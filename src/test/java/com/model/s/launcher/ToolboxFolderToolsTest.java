/*
 * openToolboxAndFind enters edit mode and adds the toolbox folder from the edit tray to the
 * current page's first vacant cell. It then opens the folder and returns the item whose launch
 * component class name matches. Other tests reuse it. The two tests here tap a tool and check the
 * activity the launcher asked to start.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolboxFolderToolsTest {
    public static View openToolboxAndFind(Launcher launcher, String tool) {
        Workspace workspace = launcher.getWorkspace();
        workspace.performLongClick();
        launcher.findViewById(R.id.add_button).performClick();
        // The main looper is idled after the add button so the tray it fills can be read.
        ShadowLooper.idleMainLooper();
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
        int[] cell = new int[2];
        // The vacant cell is read before the tile is added, so it marks where the new folder will
        // land; the array is filled as x, y.
        page.getVacantCell(cell);
        EditModePagedView tray = launcher.findViewById(R.id.edit_mode_paged_view);
        ShortcutAndWidgetContainer tiles = ((CellLayout) tray.getChildAt(0)).getShortcutsAndWidgets();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Every tray tile is cast to an AppInfo tag, and the one whose specialTag is 261 is
            // clicked.
            if (((AppInfo) tiles.getChildAt(i).getTag()).specialTag == 261) tiles.getChildAt(i).performClick();
        }
        page.getChildAt(cell[0], cell[1]).performClick();
        for (View item : workspace.openFolder.getItemsInReadingOrder()) {
            // Matching is by class name alone. Null is returned when nothing matches, so callers
            // that chain performClick would throw.
            if (tool.equals(((ShortcutInfo) item.getTag()).intent.getComponent().getClassName())) return item;
        }
        return null;
    }

    @Test
    public void eyeProtectionToolOpensQuaveTro() {
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        openToolboxAndFind(launcher, "desktop_eye_protection").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.welrovan.sidebar.QuaveTroActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void batteryToolOpensTheBatteryUsageScreen() {
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        openToolboxAndFind(launcher, "battery").performClick();
        // getNextStartedActivity consumes the recorded intent, so each test sees only the start
        // caused by its own tap.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
