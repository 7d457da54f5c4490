package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.os.Process;
import android.view.View;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class EditModeTrayTest {
    @Test
    public void tappingAnAppInTheTrayPutsItOnTheCurrentPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        ActivityInfo ai = shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes);
        ai.nonLocalizedLabel = "Notes";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(notes, filter);
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(ai, null, Process.myUserHandle())));
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
        Workspace workspace = launcher.getWorkspace();
        workspace.performLongClick();
        launcher.findViewById(R.id.add_button).performClick();
        ShadowLooper.idleMainLooper();
        EditModePagedView tray = launcher.findViewById(R.id.edit_mode_paged_view);
        assertTrue(tray.isShown());

        View tile = null;
        for (int p = 0; p < tray.getChildCount(); p++) {
            ShortcutAndWidgetContainer c = ((CellLayout) tray.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                if (notes.equals(((AppInfo) c.getChildAt(i).getTag()).componentName)) tile = c.getChildAt(i);
            }
        }
        assertNotNull(tile);
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);
        int[] cell = new int[2];
        assertTrue(page.getVacantCell(cell));
        tile.performClick();

        BubbleTextView icon = (BubbleTextView) page.getChildAt(cell[0], cell[1]);
        assertEquals("Notes", icon.getText().toString());
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites.SCREEN + "=? AND " + LauncherSettings.Favorites.CELLX + "=? AND "
                        + LauncherSettings.Favorites.CELLY + "=? AND " + LauncherSettings.Favorites.INTENT + " LIKE ?",
                new String[]{String.valueOf(workspace.getIdForScreen(page)), String.valueOf(cell[0]),
                        String.valueOf(cell[1]), "%com.example.notes/.Main%"}, null)) {
            assertEquals(1, c.getCount());
        }
    }
}
