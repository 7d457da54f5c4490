/*
 * Checks that folder settings picked in LauncherSetting reach a running launcher. A desktop
 * holding a thirteen-app folder and one loose app is loaded, then paused. The folder grid, folder
 * preview style and desktop label colour are then picked from their settings dialogs. On resume
 * the desktop must show the new label colour, a 3 x 3 preview and a paged 4 x 3 folder. The
 * launcher is paused before the settings activity starts and resumed only after all three picks,
 * so the assertions check what it applies on its return.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.preference.Preference;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FolderGridSettingTest {
    @Test
    public void folderGridAndLabelColourPickedInSettingsTakeEffect() {
        // a running desktop with a folder of thirteen apps: 4 x 3 leaves the thirteenth on a second page
        long folderId = TestApps.addFavorite("Tools", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 0,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        for (int i = 0; i < 13; i++) {
            TestApps.addFavorite("App" + i, AppInfo.makeLaunchIntent(new android.content.ComponentName("com.example.a" + i, "com.example.a" + i + ".Main")),
                    folderId, 0, i, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        }
        TestApps.addFavorite("Maps", AppInfo.makeLaunchIntent(new android.content.ComponentName("com.example.maps", "com.example.maps.Main")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // setup() runs the launcher to resumed, and idle() lets the model bind the seeded rows
        // before the pause.
        org.robolectric.android.controller.ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        TestApps.idle();
        home.pause();
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference grid = setting.findPreference("pref_folder_grid");
        // The summary shows the default grid before any pick.
        assertEquals("3 x 3", grid.getSummary().toString());
        grid.getOnPreferenceClickListener().onPreferenceClick(grid);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // performItemClick needs a row view, so one is built from the adapter. Position 1 is the 4
        // x 3 choice, as the next asserts confirm: 4 rows and 3 columns.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Lets the dialog's dismissal and the summary update run before they are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(4, SettingData.getMaxFolderGridRow(setting));
        assertEquals(3, SettingData.getMaxFolderGridColumn(setting));
        assertEquals("4 x 3", grid.getSummary().toString());

        Preference style = setting.findPreference("pref_folder_preview_style");
        style.getOnPreferenceClickListener().onPreferenceClick(style);
        list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4); // Grid 3 x 3

        Preference labelColor = setting.findPreference("pref_desktop_icon_label_color");
        labelColor.getOnPreferenceClickListener().onPreferenceClick(labelColor);
        list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks label colour position 1. The desktop check below expects opaque black from it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        home.resume();
        TestApps.idle();
        Launcher launcher = home.get();
        CellLayout page = launcher.getWorkspace().getScreenWithId(0);
        // Cell (0,0) holds Maps, so its label colour shows the pick.
        assertEquals(0xFF000000, ((android.widget.TextView) page.getChildAt(0, 0)).getCurrentTextColor());
        String preview = org.robolectric.Shadows.shadowOf(((android.graphics.drawable.BitmapDrawable) ((android.widget.TextView) page.getChildAt(1, 0)
                .findViewById(com.model.s10.launcher.R.id.folder_icon_name)).getCompoundDrawables()[1]).getBitmap()).getDescription();
        // The shadow bitmap's description records each icon drawn into the preview, and each
        // record carries " and width=". Counting the separators gives the number drawn, which is
        // nine for the 3 x 3 style.
        assertEquals(9, preview.split(" and width=").length - 1); // Grid 3 x 3: nine of the thirteen apps in the preview
        page.getChildAt(1, 0).performClick();
        Folder folder = launcher.getWorkspace().openFolder;
        // 13 apps at 4 rows x 3 columns = 12 per page, so page one is full and the thirteenth goes
        // to a second page, while reading order still covers all 13.
        assertEquals(2, folder.mFolderPagedView.getChildCount());
        assertEquals(12, ((android.view.ViewGroup) folder.mFolderPagedView.getChildAt(0)).getChildCount());
        assertEquals(3, ((android.widget.GridLayout) folder.mFolderPagedView.getChildAt(0)).getColumnCount());
        assertEquals(13, folder.getItemsInReadingOrder().size());
    }
}
