/*
 * Sets the prime flag and pref_desktop_lock_desktop. Long presses on the workspace and on a folder
 * must then neither enter overview mode nor show a popup; each shows a dialog instead. pickAddApps
 * opens the folder and chooses the first entry of its menu. The first time, a lock dialog appears,
 * and confirming it closes the folder. The second time, the add-apps chooser activity is started
 * for a result.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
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
    /**
     * Opens the folder at cell (1, 0), taps its menu button and clicks item 0 of the private
     * mPopup list, reached by reflection. It idles after each step so posted work lands.
     */
    private static void pickAddApps(Launcher launcher) {
        ((FolderIcon) launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0)).performClick();
        TestApps.idle();
        View menu = launcher.getWorkspace().openFolder.findViewById(R.id.folder_menu);
        menu.performClick();
        ((ListPopupWindow) ReflectionHelpers.getField(menu, "mPopup")).performItemClick(0);
        TestApps.idle();
    }

    @Test
    public void theLockedDesktopAsksBeforeEditingAndUnlockingLetsAppsBeAdded() {
        Context app = RuntimeEnvironment.getApplication();
        // Both flags are committed before the launcher starts, so its first read sees a prime user
        // and a locked desktop.
        app.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putBoolean("prime_user", true).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_desktop_lock_desktop", true).commit();
        long folder = TestApps.addFavorite("Social", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 0,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        TestApps.addFavorite("Chat", AppInfo.makeLaunchIntent(new ComponentName("com.example.chat", "Main")), folder, 0, 1, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();

        launcher.getWorkspace().performLongClick();
        launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0).performLongClick();
        assertFalse(launcher.getWorkspace().isInOverviewMode());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Expects one dialog per long press.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        pickAddApps(launcher);
        AlertDialog lock = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is started while the lock dialog is up.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Confirming is expected to unlock the desktop and close the folder, so the second pick
        // reaches the chooser.
        lock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idle();
        assertNull(launcher.getWorkspace().openFolder);

        pickAddApps(launcher);
        assertEquals(ABCChoseAppsActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
