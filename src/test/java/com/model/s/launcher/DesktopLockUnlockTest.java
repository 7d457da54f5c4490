package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DesktopLockUnlockTest {
    private static void pickAddApps(Launcher launcher) {
        ((FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0)).performClick();
        TestApps.idle();
        View menu = launcher.getWorkspace().openFolder.findViewById(R.id.folder_menu);
        menu.performClick();
        ((ListPopupWindow) ReflectionHelpers.getField(menu, "mPopup")).performItemClick(0);
        TestApps.idle();
    }

    @Test
    public void unlockingTheLockedDesktopClosesTheFolderAndLetsAppsBeAdded() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putBoolean("prime_user", true).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_desktop_lock_desktop", true).commit();
        ContentValues folder = new ContentValues();
        folder.put(LauncherSettings.Favorites.TITLE, "Social");
        folder.put(LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.CONTAINER_DESKTOP);
        folder.put(LauncherSettings.Favorites.SCREEN, 0);
        folder.put(LauncherSettings.Favorites.CELLX, 1);
        folder.put(LauncherSettings.Favorites.SPANX, 1);
        folder.put(LauncherSettings.Favorites.SPANY, 1);
        folder.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        Uri uri = app.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, folder);
        ContentValues chat = new ContentValues(folder);
        chat.put(LauncherSettings.Favorites.TITLE, "Chat");
        chat.put(LauncherSettings.Favorites.CONTAINER, Long.parseLong(uri.getLastPathSegment()));
        chat.put(LauncherSettings.Favorites.INTENT, AppInfo.makeLaunchIntent(new ComponentName("com.example.chat", "Main")).toUri(0));
        chat.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        app.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, chat);
        Launcher launcher = TestApps.startLauncher();

        pickAddApps(launcher);
        AlertDialog lock = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        lock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idle();
        assertNull(launcher.getWorkspace().openFolder);

        pickAddApps(launcher);
        assertEquals(ABCChoseAppsActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
