/*
 * Checks the menu that a long press on a desktop app icon opens: removal with an undo popup,
 * undoing that removal, and hiding the app. Helpers find an icon on any workspace page by the
 * component it launches, count favorites rows for an item id, and long-press an icon to click one
 * menu entry by view id. Each test starts the launcher with registered apps and compares the
 * workspace and favorites table before and after the action.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.database.Cursor;
import android.view.View;
import android.widget.PopupWindow;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkspaceQuickActionTest {
    /**
     * Walks every workspace page and each direct child of its shortcuts-and-widgets container. It
     * returns the first view whose tag is a ShortcutInfo targeting the given component, or null if
     * none matches. Items inside folders are not searched, since only direct page children are
     * read.
     */
    private static View iconOf(Launcher launcher, ComponentName component) {
        Workspace workspace = launcher.getWorkspace();
        for (int p = 0; p < workspace.getChildCount(); p++) {
            ShortcutAndWidgetContainer page = ((CellLayout) workspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < page.getChildCount(); i++) {
                Object tag = page.getChildAt(i).getTag();
                if (tag instanceof ShortcutInfo && component.equals(((ShortcutInfo) tag).getTargetComponent())) {
                    return page.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Returns how many favorites rows have the given _ID, so 1 means the item is saved and 0 means
     * its row is gone.
     */
    private static int favoritesRows(long id) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, LauncherSettings.Favorites._ID + "=?",
                new String[]{String.valueOf(id)}, null)) {
            return c.getCount();
        }
    }

    /**
     * Asserts that the long press is handled and opens a popup, clicks the entry with the given
     * id, and asserts the popup has closed. The popup is the application's latest popup window, so
     * it must be the one this long press opened.
     */
    private static void longPressAndPick(View icon, int actionId) {
        assertTrue(icon.performLongClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(actionId).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void removeFromTheMenuTakesTheIconOffTheDesktopAndTheFavorites() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        Launcher launcher = TestApps.startLauncher();
        View icon = iconOf(launcher, mail);
        long id = ((ItemInfo) icon.getTag()).id;
        assertEquals(1, favoritesRows(id));

        // Entry 102 is the one whose effect the next lines check: an undo popup shows and the icon
        // turns GONE at once.
        longPressAndPick(icon, 102);
        PopupWindow undo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(undo.isShowing());
        assertEquals(View.GONE, icon.getVisibility());
        // Three seconds of looper time let the undo popup time out. Only then are the view and its
        // favorites row expected to be gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertFalse(undo.isShowing());
        assertNull(iconOf(launcher, mail));
        assertEquals(0, favoritesRows(id));
    }

    @Test
    public void undoKeepsTheIcon() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        Launcher launcher = TestApps.startLauncher();
        View icon = iconOf(launcher, mail);
        long id = ((ItemInfo) icon.getTag()).id;

        longPressAndPick(icon, 102);
        PopupWindow undo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicking tv_revoke before the delay runs out cancels the removal, so after the same
        // three seconds the icon is VISIBLE again and its row remains.
        undo.getContentView().findViewById(com.model.s10.launcher.R.id.tv_revoke).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(iconOf(launcher, mail));
        assertEquals(1, favoritesRows(id));
    }

    @Test
    public void hideAppStoresItAndTakesItOffTheDesktopAndItsDrawerFolder() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        ComponentName maps = TestApps.registerApp("com.example.maps", "Maps");
        // Mail is on the desktop and, together with maps, in a folder saved under container -200.
        // The final assertions open that folder from cell (0,0) of the drawer's first page.
        TestApps.addFavorite("Mail", AppInfo.makeLaunchIntent(mail), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        long drawerFolder = TestApps.addFavorite("Tools", null, -200, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        for (ComponentName c : new ComponentName[]{mail, maps}) TestApps.addFavorite(c.getPackageName(), AppInfo.makeLaunchIntent(c),
                drawerFolder, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        View icon = iconOf(launcher, mail);
        long id = ((ItemInfo) icon.getTag()).id;

        // Entry 114 is the one whose effect is checked next: the component is added to the
        // hidden-apps JSON, and the desktop icon and its favorites row are gone.
        longPressAndPick(icon, 114);

        assertTrue(SettingData.getHideAppsJson(launcher).contains(mail.flattenToString()));
        assertNull(iconOf(launcher, mail));
        assertEquals(0, favoritesRows(id));
        launcher.showAllApps(false, false);
        ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0).performClick();
        // The drawer folder held mail and maps, but after hiding it opens with only one item.
        assertEquals(1, launcher.getWorkspace().openFolder.getItemsInReadingOrder().size());
    }
}
