package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.Cursor;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OverviewDragTipTest {
    private static void addToDesktop(String title, int cellX, int cellY) {
        ComponentName cn = new ComponentName("com.example." + title.toLowerCase(), "Main");
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites.TITLE, title);
        values.put(LauncherSettings.Favorites.INTENT, AppInfo.makeLaunchIntent(cn).toUri(0));
        values.put(LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.CONTAINER_DESKTOP);
        values.put(LauncherSettings.Favorites.SCREEN, 0);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, 1);
        values.put(LauncherSettings.Favorites.SPANY, 1);
        values.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        RuntimeEnvironment.getApplication().getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
    }

    private static String rows() {
        ArrayList<String> rows = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "screen=0", null, "cellY, cellX")) {
            while (c.moveToNext()) {
                rows.add(c.getString(c.getColumnIndexOrThrow("title")) + "@" + c.getInt(c.getColumnIndexOrThrow("cellX"))
                        + "," + c.getInt(c.getColumnIndexOrThrow("cellY")));
            }
        }
        return rows.toString();
    }

    @Test
    public void tidyTipPushesIconsDownRightThenTidiesThemUpLeft() {
        addToDesktop("Mail", 0, 0);
        addToDesktop("Maps", 1, 0);
        Launcher launcher = TestApps.startLauncher();
        CellLayout page = launcher.getWorkspace().getScreenWithId(0);
        int right = page.mCountX - 1, bottom = page.mCountY - 1;
        launcher.getWorkspace().performLongClick();

        launcher.findViewById(R.id.overview_drag_page_tip).performClick();
        assertEquals("[Mail@" + (right - 1) + "," + bottom + ", Maps@" + right + "," + bottom + "]", rows());

        launcher.findViewById(R.id.overview_drag_page_tip).performClick();
        assertEquals("[Mail@0,0, Maps@1,0]", rows());
    }
}
