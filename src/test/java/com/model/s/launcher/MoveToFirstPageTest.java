package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoveToFirstPageTest {
    @Test
    public void moveToFirstPageTakesTheIconToTheHomePageAndItsRow() {
        ComponentName mail = TestApps.registerApp("com.example.mail", "Mail");
        IconCache cache = LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getIconCache();
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new FolderInfo(),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new ShortcutInfo(mail, cache),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 2, 2);
        Launcher launcher = TestApps.startLauncher();
        Workspace workspace = launcher.getWorkspace();
        workspace.snapToPage(1);
        View icon = workspace.getScreenWithId(1).getChildAt(2, 2);

        icon.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(115).performClick();
        TestApps.idle();

        assertNull(workspace.getScreenWithId(1).getChildAt(2, 2));
        assertEquals(0, workspace.mCurrentPage);
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites.INTENT + "=?", new String[]{AppInfo.makeLaunchIntent(mail).toUri(0)}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            long screen = c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SCREEN));
            assertEquals(workspace.getIdForScreen((CellLayout) workspace.getChildAt(0)), screen);
            View moved = workspace.getScreenWithId(screen).getChildAt(c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX)),
                    c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLY)));
            assertEquals("Mail", ((BubbleTextView) moved).getText().toString());
        }
    }
}
