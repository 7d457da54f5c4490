/*
 * Runs the launcher's edit mode, where a long press on the workspace and the add button reveal a
 * paged tray of app tiles whose click places the app on the current desktop page. The test finds a
 * tile by its component, notes the vacant cell it expects, clicks and then checks both the cell
 * and the favorites content provider. It then turns on the private folder preference and walks the
 * chooser-for-result flow, checking SettingData, the desktop, the drawer list and the folder on a
 * fresh launcher.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditModeTrayTest {
    /**
     * Registers two apps so both appear as tray tiles and can later be chosen for the private
     * folder.
     */
    @Test
    public void tappingAnAppInTheTrayPutsItOnTheCurrentPage() throws Exception {
        ComponentName notes = TestApps.registerApp("com.example.notes", "Notes");
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        Launcher launcher = home.get();
        Workspace workspace = launcher.getWorkspace();
        // A long press on the workspace enters edit mode, which exposes the add button that shows
        // the tray.
        workspace.performLongClick();
        launcher.findViewById(R.id.add_button).performClick();
        ShadowLooper.idleMainLooper();
        EditModePagedView tray = launcher.findViewById(R.id.edit_mode_paged_view);
        assertTrue(tray.isShown());

        View tile = null;
        // Tiles may be on any tray page, so every page's container is scanned for the tile tagged
        // with the Notes component.
        for (int p = 0; p < tray.getChildCount(); p++) {
            ShortcutAndWidgetContainer c = ((CellLayout) tray.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                if (notes.equals(((AppInfo) c.getChildAt(i).getTag()).componentName)) tile = c.getChildAt(i);
            }
        }
        assertNotNull(tile);
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
        int[] cell = new int[2];
        // The vacant cell is read before the click because the app is expected to land in the
        // first free cell of the current page.
        assertTrue(page.getVacantCell(cell));
        tile.performClick();

        BubbleTextView icon = (BubbleTextView) page.getChildAt(cell[0], cell[1]);
        assertEquals("Notes", icon.getText().toString());
        // The query matches screen id, cell and launch intent, so exactly one row proves the
        // placement was also written to the database.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites.SCREEN + "=? AND " + LauncherSettings.Favorites.CELLX + "=? AND "
                        + LauncherSettings.Favorites.CELLY + "=? AND " + LauncherSettings.Favorites.INTENT + " LIKE ?",
                new String[]{String.valueOf(workspace.getIdForScreen(page)), String.valueOf(cell[0]),
                        String.valueOf(cell[1]), "%com.example.notes/.Main%"}, null)) {
            assertEquals(1, c.getCount());
        }

        // private folder on (Security & privacy): tile 258 picks apps (request 69); they go into a private folder and leave the desktop
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_common_enable_private_folder", true).apply();
        for (int p = 0; p < tray.getChildCount(); p++) {
            ShortcutAndWidgetContainer c = ((CellLayout) tray.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) if (((AppInfo) c.getChildAt(i).getTag()).specialTag == 258) c.getChildAt(i).performClick();
        }
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(69, pick.requestCode);
        // Pausing around the chooser answer mirrors the launcher being in the background while the
        // chooser runs, so the result arrives through resume.
        home.pause();
        TestApps.answerChooser(launcher, pick, ABCChoseAppsActivity.class, "(?i).*(notes|mail)");
        home.resume();
        assertTrue(SettingData.getPrivateFolderAppsJson(launcher).contains(mail.flattenToString()));
        // Notes moved into the private folder, so its desktop cell is empty again.
        assertEquals(null, page.getChildAt(cell[0], cell[1]));
        // Mail must drop out of the drawer's shown apps once it is private.
        assertTrue(launcher.getMDrawerShowApps().stream().noneMatch(app -> mail.equals(app.componentName)));
        long screen = workspace.getIdForScreen(page);
        // The same checks run on the live launcher and on a newly started one, so the folder must
        // come from stored data as well.
        for (Launcher shown : new Launcher[]{launcher, TestApps.startLauncher()}) { // at once and after a restart
            FolderIcon folder = null;
            ShortcutAndWidgetContainer c = shown.getWorkspace().getScreenWithId(screen).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) if (c.getChildAt(i).getTag() instanceof FolderInfo && ((FolderInfo) c.getChildAt(i).getTag()).itemType == -4) folder = (FolderIcon) c.getChildAt(i);
            // The folder with item type -4 on that screen holds both chosen apps.
            assertEquals(2, folder.mInfo.contents.size());
        }
    }
}
