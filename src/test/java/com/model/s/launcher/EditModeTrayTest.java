package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.database.Cursor;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditModeTrayTest {
    @Test
    public void tappingAnAppInTheTrayPutsItOnTheCurrentPage() throws Exception {
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        Workspace workspace = launcher.getWorkspace();
        workspace.performLongClick();
        launcher.findViewById(R.id.add_button).performClick();
        ShadowLooper.idleMainLooper();
        EditModePagedView tray = launcher.findViewById(R.id.edit_mode_paged_view);
        assertTrue(tray.isShown());

        View tile = null;
        for (int p = 0; p < tray.getChildCount(); p++) {
            ShortcutAndWidgetContainer c = ((CellLayout) tray.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                if (notes.equals(((AppInfo) c.getChildAt(i).getTag()).componentName)) tile = c.getChildAt(i);
            }
        }
        assertNotNull(tile);
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
        int[] cell = new int[2];
        assertTrue(page.getVacantCell(cell));
        tile.performClick();

        BubbleTextView icon = (BubbleTextView) page.getChildAt(cell[0], cell[1]);
        assertEquals("Notes", icon.getText().toString());
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites.SCREEN + "=? AND " + LauncherSettings.Favorites.CELLX + "=? AND "
                        + LauncherSettings.Favorites.CELLY + "=? AND " + LauncherSettings.Favorites.INTENT + " LIKE ?",
                new String[]{String.valueOf(workspace.getIdForScreen(page)), String.valueOf(cell[0]),
                        String.valueOf(cell[1]), "%com.example.notes/.Main%"}, null)) {
            assertEquals(1, c.getCount());
        }
    }
}
