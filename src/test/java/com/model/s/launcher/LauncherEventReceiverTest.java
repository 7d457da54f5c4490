/*
 * Drives the launcher through broadcasts and app choosers. A drawer-folder broadcast with two apps
 * and a title writes a folder row and two item rows. The folder then shows in the drawer with the
 * drawer's label colour, both live and after a restart from the database. Its Add apps chooser
 * changes membership only on OK, not on Back. An edit-info broadcast renames a desktop icon in the
 * favorites table. Chooser answers are replayed to the host activity by hand.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LauncherEventReceiverTest {
    /**
     * Returns the title of the first row matching the selection, or null when no row matches.
     */
    private static String queryTitle(Launcher launcher, String selection, String... args) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites.TITLE}, selection, args, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void drawerFolderEventWritesAFolderWithBothApps() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        ComponentName maps = TestApps.registerApp("com.example.maps", "Maps");
        TestApps.registerApp("com.example.notes", "Notes");
        // A drawer label colour is stored before the launcher starts, so the folder label check
        // can tell it from the desktop's colour.
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_drawer_icon_label_color", 0xFF336699).commit();
        Launcher launcher = TestApps.startLauncher();
        // Drawer settings -> Drawer folders opens chooser 34 (behind its prime gate): Back with one app makes no folder
        ABCDrawerPrefActivity drawer = Robolectric.buildActivity(ABCDrawerPrefActivity.class).setup().get();
        // Starts the chooser with nothing preselected. Only Mail is then ticked before Back, and
        // one app makes no folder.
        ABCChoseAppsActivity.startActivityForComponentNameResult(drawer, new ArrayList<>(), "Drawer folders");
        tickAndPressBack(drawer, "com.example.mail");
        TestApps.idle();
        assertEquals(0, LauncherModel.sAppsFolders.size());

        // Two apps and a title travel in the extras, and the receiver builds the folder from them.
        Intent intent = new Intent("com.model.s10.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT")
                .setPackage(launcher.getPackageName());
        ArrayList<ComponentName> apps = new ArrayList<>();
        apps.add(mail);
        apps.add(maps);
        intent.putParcelableArrayListExtra("intent_key_apps", apps);
        intent.putExtra("intent_key_title", "Work");
        launcher.sendBroadcast(intent);
        TestApps.idle();

        FolderInfo folder = null;
        // The Work folder is found by scanning sAppsFolders' values for its title.
        for (int i = 0; i < LauncherModel.sAppsFolders.size(); i++) {
            if ("Work".equals(String.valueOf(LauncherModel.sAppsFolders.valueAt(i).title))) {
                folder = LauncherModel.sAppsFolders.valueAt(i);
            }
        }
        assertNotNull(folder);
        assertEquals(2, folder.contents.size());
        // The folder's own row carries the title, and its items are the rows whose container is
        // the folder's id.
        assertEquals("Work", queryTitle(launcher, "_id=? AND container=?", String.valueOf(folder.id), "-200"));
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites.INTENT}, "container=?", new String[]{String.valueOf(folder.id)}, null)) {
            assertEquals(2, c.getCount());
        }
        assertDrawerOpensFolderWithBothApps(launcher);
        LauncherModel.sAppsFolders.clear(); // a restart: the drawer folder comes back from its row
        launcher = TestApps.startLauncher();
        launcher.showAllApps(false, false);
        assertDrawerOpensFolderWithBothApps(launcher);
        // the open drawer folder's Add apps (prime): Back with Maps unticked leaves the folder as it was
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("store_pref_file", 0).edit().putBoolean("prime_user", true).commit();
        // Add apps is item 0 of the folder menu's list popup, which is reached through its mPopup
        // field.
        View menu = launcher.mWorkspace.openFolder.findViewById(com.model.s10.launcher.R.id.folder_menu);
        menu.performClick();
        ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(menu, "mPopup")).performItemClick(0);
        // Unticking Maps and pressing Back must leave both apps in the folder.
        tickAndPressBack(launcher, "com.example.maps");
        assertEquals(2, launcher.mWorkspace.openFolder.mInfo.contents.size());
        // OK with Maps unticked and Notes ticked: Maps goes back to the drawer, Notes leaves it
        menu.performClick();
        ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(menu, "mPopup")).performItemClick(0);
        // The pattern names maps and notes, the two rows whose tick changes: Maps goes off and
        // Notes goes on.
        TestApps.answerChooser(launcher, shadowOf(launcher).getNextStartedActivityForResult(), ABCChoseAppsActivity.class, ".*(maps|notes)");
        TestApps.idle();
        ArrayList<View> loose = new ArrayList<>();
        for (String app : new String[]{"Mail", "Maps", "Notes"}) launcher.mAppsCustomizeContent.findViewsWithText(loose, app, View.FIND_VIEWS_WITH_TEXT);
        // Of the three apps, only Maps now shows loose in the drawer, because Mail and the added
        // Notes are inside the folder.
        assertEquals(1, loose.size());
        assertEquals(maps, ((ShortcutInfo) loose.get(0).getTag()).getTargetComponent());
        launcher.onBackPressed(); // Back closes the drawer folder first, then the drawer
        assertNull(launcher.mWorkspace.openFolder);
        assertTrue(launcher.isAllAppsVisible());
    }

    /** Ticks or unticks the app in the chooser the host started, presses Back and hands the answer back to the host. */
    private static void tickAndPressBack(android.app.Activity host, String app) {
        // The chooser is built from the intent the host started, so it gets the same extras.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, pick.intent).setup().get();
        android.widget.ListView list = (android.widget.ListView) chooser.findViewById(com.model.s10.launcher.R.id.chose_apps_ok).getParent();
        // Clicks every row before the last whose item equals the app, which toggles its tick. The
        // last position is never clicked. The list is found as the parent of the OK view.
        for (int i = 0; i < list.getCount() - 1; i++) if (app.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        chooser.onBackPressed();
        // Back still sets a result, and it is handed to the host here.
        shadowOf(host).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static void assertDrawerOpensFolderWithBothApps(Launcher launcher) {
        // The folder is expected in the first cell of the drawer's first page.
        View icon = ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0);
        android.widget.TextView label = icon.findViewById(com.model.s10.launcher.R.id.folder_icon_name);
        assertEquals("Work", label.getText().toString());
        assertEquals(0xFF336699, label.getCurrentTextColor()); // the drawer's label colour, not the desktop's
        ArrayList<View> loose = new ArrayList<>();
        for (String app : new String[]{"Mail", "Maps", "Notes"}) launcher.mAppsCustomizeContent.findViewsWithText(loose, app, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, loose.size()); // Notes: an app in a drawer folder shows only inside it
        icon.performClick();
        ArrayList<View> shown = new ArrayList<>();
        // Searches only the open folder, so both apps must show inside it.
        for (String app : new String[]{"Mail", "Maps"}) launcher.mWorkspace.openFolder.findViewsWithText(shown, app, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, shown.size());
    }

    @Test
    public void editInfoEventRenamesADesktopIcon() {
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        ShortcutAndWidgetContainer page = launcher.getWorkspace().getScreenWithId(0).getShortcutsAndWidgets();
        View icon = null;
        // Keeps the last child of screen 0 tagged with a ShortcutInfo, and any desktop shortcut
        // will do.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getTag() instanceof ShortcutInfo) icon = page.getChildAt(i);
        }
        assertNotNull(icon);
        long id = ((ShortcutInfo) icon.getTag()).id;
        // The receiver finds the icon by this id and takes the new title and bitmap from these
        // extras.
        Intent intent = new Intent("_editinfo_action").setPackage(launcher.getPackageName())
                .putExtra("icon_id", id)
                .putExtra("icon_title", "My notes")
                .putExtra("icon_bitmap", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        launcher.sendBroadcast(intent);
        TestApps.idle();
        assertEquals("My notes", queryTitle(launcher, "_id=?", String.valueOf(id)));
        assertTrue(id >= 0);
    }
}
