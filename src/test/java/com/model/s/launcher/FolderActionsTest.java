/*
 * Exercises folder actions through the open folder's panel, its menu popup and the folder icon's
 * long-press popup. Each test seeds the favorites table through insert, which places items at cell
 * 0 or 1 of row 0 on screen 0, so the folder icon is always found at (1, 0) on screen 0. Menu
 * items are clicked by position on the ListPopupWindow read from the menu view's mPopup field.
 * Results such as colours, sort state, added apps and backgrounds are checked on the open folder
 * and, where they must persist, again on a newly started launcher.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FolderActionsTest {
    /**
     * Defaults to cell x 1, which is where every test looks for the folder icon.
     */
    private static long insert(String title, Intent intent, long container, int type) {
        return insert(title, intent, container, type, 1);
    }

    /**
     * Row 0 and screen 0 are fixed; the cell x lets tests control the starting order of apps
     * inside a folder.
     */
    private static long insert(String title, Intent intent, long container, int type, int cellX) {
        return TestApps.addFavorite(title, intent, container, 0, cellX, 0, type);
    }

    /**
     * Sets prime_user in store_pref_file first, so the colour actions open pickers instead of a
     * prime notice.
     */
    @Test
    public void pickedFolderBackgroundColourIsStored() {
        RuntimeEnvironment.getApplication().getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
                .edit().putBoolean("prime_user", true).commit();
        long folderId = insert("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        insert("Chat", AppInfo.makeLaunchIntent(new ComponentName("com.example.chat", "com.example.chat.Main")),
                folderId, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0);
        icon.performClick();
        TestApps.idle();
        // The folder icon's top compound drawable is kept so it can be shown to be replaced after
        // the colour change.
        android.graphics.drawable.Drawable preview = ((android.widget.TextView) icon.findViewById(R.id.folder_icon_name)).getCompoundDrawables()[1];

        launcher.getWorkspace().openFolder.findViewById(R.id.folder_bg_color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the picker without changing it stores its starting colour, 0x33FFFFFF.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idle();

        assertEquals(0x33FFFFFF, SettingData.getFolderBackgroundColor(launcher));
        View panel = launcher.getWorkspace().openFolder.findViewById(R.id.folder_panel);
        assertEquals(0x33FFFFFF, panel.getBackgroundTintList().getDefaultColor());
        // A new top drawable means the icon preview was redrawn with the new colour.
        assertNotSame(preview, ((android.widget.TextView) icon.findViewById(R.id.folder_icon_name)).getCompoundDrawables()[1]);

        View menu = launcher.getWorkspace().openFolder.findViewById(R.id.folder_menu);
        menu.performClick();
        ((ListPopupWindow) ReflectionHelpers.getField(menu, "mPopup")).performItemClick(2);
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        android.view.ViewGroup layout = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((android.view.ViewGroup) layout.getChildAt(2)).getChildAt(3).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idle();
        assertEquals(0xFF000000, ((BubbleTextView) launcher.getWorkspace().openFolder.getItemsInReadingOrder().get(0)).getCurrentTextColor());

        launcher.closeFolder2();
        // A new launcher must rebuild the folder from stored settings rather than from the views
        // above.
        Launcher restarted = TestApps.startLauncher();
        ((FolderIcon) restarted.getWorkspace().getScreenWithId(0).getChildAt(1, 0)).performClick();
        TestApps.idle();
        panel = restarted.getWorkspace().openFolder.findViewById(R.id.folder_panel);
        assertEquals(0xFFFFEB3B, panel.getBackgroundTintList().getDefaultColor());
        // The black label colour must survive the restart.
        assertEquals(0xFF000000, ((BubbleTextView) restarted.getWorkspace().openFolder.getItemsInReadingOrder().get(0)).getCurrentTextColor());
    }

    /**
     * Zebra is stored at cell x 0 and Alpha at cell x 1, so Zebra comes first until the sort runs.
     */
    @Test
    public void sortFromTheFolderMenuOrdersItsAppsByName() {
        long folderId = insert("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        insert("Zebra", AppInfo.makeLaunchIntent(new ComponentName("com.example.zebra", "com.example.zebra.Main")),
                folderId, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION, 0);
        insert("Alpha", AppInfo.makeLaunchIntent(new ComponentName("com.example.alpha", "com.example.alpha.Main")),
                folderId, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION, 1);
        Launcher launcher = TestApps.startLauncher();
        ((FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0)).performClick();
        TestApps.idle();
        Folder folder = launcher.getWorkspace().openFolder;

        View menu = folder.findViewById(R.id.folder_menu);
        menu.performClick();
        ((ListPopupWindow) ReflectionHelpers.getField(menu, "mPopup")).performItemClick(1);
        TestApps.idle();

        assertEquals("Alpha", String.valueOf(((ShortcutInfo) folder.getItemsInReadingOrder().get(0).getTag()).title));
        // The folder id is added as a string to the sort set, which keeps the folder sorted.
        assertTrue(SettingData.getFolderSortSet(launcher).contains("" + folderId));
    }

    /**
     * Chooses apps for a folder from its menu; the chooser must start with the folder's current
     * apps ticked and add new picks only to that folder.
     */
    @Test
    public void addAppsFromTheFolderMenuGoIntoThatFolderWithItsAppsTicked() {
        RuntimeEnvironment.getApplication().getSharedPreferences("store_pref_file", Context.MODE_PRIVATE)
                .edit().putBoolean("prime_user", true).commit();
        ComponentName chat = TestApps.registerApp("com.example.chat", "Chat");
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        long folderId = insert("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        insert("Chat", AppInfo.makeLaunchIntent(chat), folderId, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        ((FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0)).performClick();
        TestApps.idle();
        Folder folder = launcher.getWorkspace().openFolder;
        int desktopItems = launcher.getWorkspace().getScreenWithId(0).getShortcutsAndWidgets().getChildCount();

        View menu = folder.findViewById(R.id.folder_menu);
        menu.performClick();
        ((ListPopupWindow) ReflectionHelpers.getField(menu, "mPopup")).performItemClick(0);
        // Menu position 0 starts the chooser for a result, which is built from the captured intent
        // because Robolectric does not launch it.
        ShadowActivity.IntentForResult ask = shadowOf(launcher).getNextStartedActivityForResult();
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, ask.intent).setup().get();
        ListView list = (ListView) chooser.findViewById(R.id.chose_apps_ok).getParent();
        // Only Chat, already in the folder, starts ticked.
        assertEquals(1, list.getCheckedItemCount());
        // Clicks whichever of the first two rows is not ticked, so Mail gets ticked whatever the
        // list order is.
        list.performItemClick(null, list.isItemChecked(0) ? 1 : 0, 0);
        chooser.findViewById(R.id.chose_apps_ok).performClick();
        // The chooser's result is handed back by hand, as Robolectric does not deliver it.
        shadowOf(launcher).receiveResult(ask.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        TestApps.idle();

        assertEquals(2, folder.mInfo.contents.size());
        assertEquals(mail, folder.mInfo.contents.get(1).getTargetComponent());
        // An unchanged desktop child count shows the new app went into the folder and not onto the
        // desktop.
        assertEquals(desktopItems, launcher.getWorkspace().getScreenWithId(0).getShortcutsAndWidgets().getChildCount());
    }

    /**
     * Serves a folder background list and image from a local HotDataServer and checks the
     * long-press popup applies the chosen image and that it persists.
     */
    @Test
    public void expandedFolderMenuPicksABackgroundThatTheFolderShows() throws Exception {
        long folderId = insert("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        insert("Chat", AppInfo.makeLaunchIntent(TestApps.registerApp("com.example.chat", "Chat")),
                folderId, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        java.io.File served = java.nio.file.Files.createTempDirectory("res").toFile();
        new java.io.File(served, "folder-expand-bg").mkdirs();
        // The index lists a single entry named "Sea" whose image is a 40 x 30 PNG written beside
        // it.
        java.nio.file.Files.write(new java.io.File(served, "folder-expand-bg/index.json").toPath(), ("{\"xmode\":[{\"name\":\"Sea\","
                + "\"url\":\"https://res.launcher.example/folder-expand-bg/sea.png\"}]}").getBytes());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(served, "folder-expand-bg/sea.png"))) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.sun.net.httpserver.HttpServer server = hotdataserver.HotDataServer.start(0, served);
        // The res_server preference points the launcher at the local server's port.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("res_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        Launcher launcher = TestApps.startLauncher();
        FolderIcon icon = (FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0);
        assertTrue(icon.performLongClick());
        // The popup's view 125 is absent on the first long press and only appears after views 120
        // and then 121 are clicked.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(125));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(120).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(121).performClick();
        assertTrue(icon.performLongClick());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(125).performClick();
        TestApps.idle();
        androidx.recyclerview.widget.RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // The list is measured and laid out by hand so the adapter creates child views that can be
        // read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        assertEquals("Sea", ((android.widget.TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        TestApps.idle();
        // The folder icon's background is the downloaded bitmap, identified by its 40 pixel width.
        assertEquals(40, ((android.graphics.drawable.BitmapDrawable) icon.getBackground()).getBitmap().getWidth());

        Launcher restarted = TestApps.startLauncher();
        TestApps.idle();
        server.stop(0);
        icon = (FolderIcon) restarted.getWorkspace().getScreenWithId(0).getChildAt(1, 0);
        // After a restart the folder keeps a span of 2 cells and the same 40 pixel background.
        assertEquals(2, icon.mInfo.spanX);
        assertEquals(40, ((android.graphics.drawable.BitmapDrawable) icon.getBackground()).getBitmap().getWidth());
    }
}
