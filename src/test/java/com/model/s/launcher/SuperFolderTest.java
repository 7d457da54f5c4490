/*
 * Builds a super folder from the edit tray's chooser tile, then resizes it through its long-press
 * menu. The chooser's answer, Music and Radio, is handed straight back to the launcher. That makes
 * a folder two cells wide whose last child is a FolderSuperLayout listing both apps in a
 * RecyclerView. Long pressing an app opens a popup whose item 108 starts
 * FolderSuperConfigActivity, where clicking a grid cell changes the folder's grid at once, limited
 * by the Clock icon at cell (2, 2). Item 123 collapses the folder.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.folder.FolderSuperConfigActivity;
import com.model.s.launcher.folder.FolderSuperLayout;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SuperFolderTest {
    /**
     * Returns the first tray tile whose AppInfo has item type 1 and the given special tag,
     * scanning page by page; it returns null when no tile matches, so a caller that clicks the
     * result fails there.
     */
    private static View toolTile(EditModePagedView tray, int specialTag) {
        for (int p = 0; p < tray.getChildCount(); p++) {
            ShortcutAndWidgetContainer c = ((CellLayout) tray.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                AppInfo info = (AppInfo) c.getChildAt(i).getTag();
                if (info.itemType == 1 && info.specialTag == specialTag) return c.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void superFolderFromTheTrayShowsItsAppsAndLongPressOffersItsSettings() {
        ArrayList<ComponentName> picked = new ArrayList<>();
        picked.add(TestApps.registerApp("com.example.music", "Music"));
        picked.add(TestApps.registerApp("com.example.radio", "Radio"));
        TestApps.addFavorite("Clock", AppInfo.makeLaunchIntent(TestApps.registerApp("com.example.clock", "Clock")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 2, 2, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("KEY_EVER_INTRO_SUPER_FOLDER", true).apply();
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.add_button).performClick();
        TestApps.idle();
        toolTile(launcher.findViewById(R.id.edit_mode_paged_view), 257).performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // The chooser activity is skipped: its answer, RESULT_OK with both picked components under
        // intent_key_apps, is delivered to the launcher directly.
        shadowOf(launcher).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("intent_key_apps", picked));
        TestApps.idle();

        FolderSuperLayout superLayout = null;
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getCurrentWorkspaceScreen());
        ShortcutAndWidgetContainer c = page.getShortcutsAndWidgets();
        // The super folder is the FolderIcon on the current page whose last child is a
        // FolderSuperLayout; if several match, the last one found wins.
        for (int i = 0; i < c.getChildCount(); i++) {
            View child = c.getChildAt(i);
            if (child instanceof FolderIcon && ((FolderIcon) child).getChildAt(((FolderIcon) child).getChildCount() - 1) instanceof FolderSuperLayout) {
                superLayout = (FolderSuperLayout) ((FolderIcon) child).getChildAt(((FolderIcon) child).getChildCount() - 1);
            }
        }
        assertNotNull(superLayout);
        FolderInfo info = ((FolderIcon) superLayout.getParent()).mInfo;
        assertEquals(2, info.spanX);
        assertTrue(FolderSuperLayout.isSuperFolder(launcher, info));
        RecyclerView list = (RecyclerView) superLayout.getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("Radio", String.valueOf(((ShortcutInfo) list.getChildAt(1).getTag()).title));

        launcher.onBackPressed();
        launcher.onBackPressed();
        for (int pick = 2; pick > 0; pick--) { // 3 x 3 finds Clock in its way, 3 x 2 fits
            assertTrue(list.getChildAt(1).performLongClick());
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(108).performClick();
            ShadowActivity.IntentForResult configure = shadowOf(launcher).getNextStartedActivityForResult();
            assertEquals(FolderSuperConfigActivity.class.getName(), configure.intent.getComponent().getClassName());
            // The folder reaches the config activity through the static sFolderInfo, which must
            // hold this folder's own FolderInfo object.
            assertSame(info, FolderSuperConfigActivity.sFolderInfo);

            FolderSuperConfigActivity config = Robolectric.buildActivity(FolderSuperConfigActivity.class, configure.intent).setup().get();
            ((ViewGroup) config.findViewById(R.id.folder_super_grid)).getChildAt(pick).performClick();
            shadowOf(launcher).receiveResult(configure.intent, Activity.RESULT_CANCELED, null);
            // The icon, its FolderSuperLayout and its list are fetched again after each resize
            // instead of reusing the earlier references.
            FolderIcon icon = (FolderIcon) launcher.getWorkspace().getViewForTag(info);
            superLayout = (FolderSuperLayout) icon.getChildAt(icon.getChildCount() - 1);
            list = (RecyclerView) superLayout.getChildAt(0);
            TestApps.idle();
            // Each round's column count is read from both the laid-out grid and getGridSize: the
            // blocked round keeps the two columns the new folder had, and the round that fits gets
            // three.
            assertEquals(pick == 2 ? 2 : 3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(pick == 2 ? 2 : 3, FolderSuperLayout.getGridSize(launcher, info)[0]);
        }
        // The latest toast still comes from the blocked round with pick 2.
        assertEquals("No room on this page.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        assertTrue(list.getChildAt(1).performLongClick()); // collapse (123): the 1x1 tile lays one column, also after a restart
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(123).performClick();
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // getGridSize gives two entries, the first being the column count compared in the loop;
        // both are 1 after the collapse.
        assertEquals("[1, 1]", java.util.Arrays.toString(FolderSuperLayout.getGridSize(launcher, info)));
    }
}
