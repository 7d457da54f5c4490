/*
 * Drives the classify tool from the toolbox folder twice. Cancelling its dialog only shows an A-Z
 * sort toast. Ticking the checkbox and pressing the positive button stores
 * "pref_tidy_icon_with_rarely", kills the process and rewrites the desktop. The test then checks
 * that icons already on page 0 keep their cells, that the two apps with no desktop row land on
 * page 1 in name order, and that a fresh launcher binds that layout.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;
import android.view.View;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TidyIconsDialogTest {
    @Test
    public void classifyToolTidiesWithTheRarelyUsedAppsOrSaysAtoZWhenCancelled() throws InterruptedException {
        TestApps.addFavorite("Zebra", AppInfo.makeLaunchIntent(TestApps.registerApp("com.example.zebra", "Zebra")), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        TestApps.addFavorite("Mail", AppInfo.makeLaunchIntent(TestApps.registerApp("com.example.mail", "Mail")), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 3, 2, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // Clock and Books are registered but given no favorite row, so they are the only apps the
        // tidy run can add to the desktop.
        TestApps.registerApp("com.example.clock", "Clock");
        TestApps.registerApp("com.example.books", "Books");
        Launcher launcher = TestApps.startLauncher();
        View tool = ToolboxFolderToolsTest.openToolboxAndFind(launcher, "classify_folder");
        tool.performClick();
        // cancel() takes the dialog's cancel path rather than a button, and the next assertion
        // ties that path to the A-Z toast.
        ShadowDialog.getLatestDialog().cancel();
        TestApps.idle();
        assertEquals("Now it's A-Z sort.", ShadowToast.getTextOfLatestToast());

        tool.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestApps.find(dialog.getWindow().getDecorView(), CheckBox.class).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_tidy_icon_with_rarely", false));
        ((Button) ReflectionHelpers.getField(dialog, "mPositive")).performClick();
        // The kill may only come after queued work runs, so this polls up to 50 times with 20 ms
        // sleeps, about one second, before the assertion decides.
        for (int i = 0; i < 50 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            TestApps.idle();
            Thread.sleep(20);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        TestApps.idle();
        assertTrue(launcher.mChayeLoadingLayout.isShown());
        java.util.ArrayList<String> firstPage = TestApps.desktopRowsOfScreen(0);
        // Rows read as "title@x,y". Page 0 must keep Zebra and Mail at their seeded cells and hold
        // none of the added apps, whose titles are package names such as "com.example.books".
        assertTrue(firstPage.containsAll(java.util.Arrays.asList("Zebra@0,0", "Mail@3,2")) && !firstPage.toString().contains("com.example."));
        // each drawer-only app once, in name order, from the first cell of the second page
        assertEquals("[com.example.books@0,0, com.example.clock@1,0]", TestApps.desktopRowsOfScreen(1).toString());
        // A second startLauncher binds from storage, so page 1 must hold exactly the two added
        // icons, with Clock at cell (1,0) after Books at (0,0).
        CellLayout page = TestApps.startLauncher().getWorkspace().getScreenWithId(1);
        assertEquals(2, page.getShortcutsAndWidgets().getChildCount());
        assertEquals("com.example.clock", ((ShortcutInfo) page.getChildAt(1, 0).getTag()).title.toString());
    }
}
