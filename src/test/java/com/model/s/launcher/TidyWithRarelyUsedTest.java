package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.Process;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class TidyWithRarelyUsedTest {
    private static void addToDesktop(ComponentName cn, String title, long screen, int cellX, int cellY) {
        TestApps.addFavorite(title, AppInfo.makeLaunchIntent(cn), LauncherSettings.Favorites.CONTAINER_DESKTOP, screen, cellX, cellY, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    @Test
    public void tidyWithRarelyUsedPutsTheDrawerAppsSortedOnASecondPageAddedToAOnePageDesktop() throws InterruptedException {
        addToDesktop(TestApps.registerApp("com.example.zebra", "Zebra"), "Zebra", 0, 0, 0);
        addToDesktop(TestApps.registerApp("com.example.mail", "Mail"), "Mail", 0, 3, 2);
        TestApps.registerApp("com.example.clock", "Clock");
        TestApps.registerApp("com.example.books", "Books");
        Launcher launcher = TestApps.startLauncher();
        CheckBox withRarely = new CheckBox(launcher);
        withRarely.setChecked(true);

        new LauncherActionClickListener(launcher, withRarely, 0).onClick(withRarely);
        for (int i = 0; i < 50 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            TestApps.idle();
            Thread.sleep(20);
        }

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        TestApps.idle();
        assertTrue(launcher.mChayeLoadingLayout.isShown());
        assertEquals("[Zebra@0,0, Mail@3,2]", TestApps.desktopRowsOfScreen(0).toString());
        // each drawer-only app once, in order, from the first cell
        assertEquals("[com.example.books@0,0, com.example.clock@1,0]", TestApps.desktopRowsOfScreen(1).toString());
        CellLayout page = TestApps.startLauncher().getWorkspace().getScreenWithId(1);
        assertEquals(2, page.getShortcutsAndWidgets().getChildCount());
        assertEquals("com.example.clock", ((ShortcutInfo) page.getChildAt(1, 0).getTag()).title.toString());
    }
}
