/*
 * Checks the launcher's own widget picker. Choosing the photo widget from the dialog opened by the
 * edit-mode widget button places it on the desktop, writes exactly one favorites row, and survives
 * starting a new launcher. A second test shows addCustomWidget refusing a widget once the screen
 * has no room left.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.widget.PhotoWidget;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WidgetPickerTest {
    @Test
    public void pickedWidgetIsPlacedOnTheDesktopAndKept() {
        // A folder at cell (0,0) of screen 0 takes the first cell, so the picked widget is
        // expected at (1,0).
        LauncherModel.addItemToDatabase(org.robolectric.RuntimeEnvironment.getApplication(),
                new FolderInfo(), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = TestApps.find(picker.getWindow().getDecorView(), ListView.class);
        // The photo widget is listed at index 3. The row-text assertion checks this before the
        // click, so a change in list order fails there rather than at placement.
        int photo = 3;
        assertEquals(launcher.getString(R.string.widget_photo), list.getAdapter().getItem(photo));
        list.performItemClick(list.getChildAt(photo), photo, photo);

        View widget = launcher.getWorkspace().getScreenWithId(0).getChildAt(1, 0);
        assertTrue(widget instanceof PhotoWidget);
        // The photo widget is saved under the fixed id LauncherKKWidgetHost.PHOTO in APPWIDGET_ID,
        // so counting rows with that id must give exactly 1.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites.APPWIDGET_ID + "=?",
                new String[]{String.valueOf(LauncherKKWidgetHost.PHOTO)}, null)) {
            assertEquals(1, c.getCount());
        }

        // A fresh launcher loads from the database, so finding the widget again at (1,0) shows it
        // was saved.
        Launcher again = TestApps.startLauncher();
        assertTrue(again.getWorkspace().getScreenWithId(0).getChildAt(1, 0) instanceof PhotoWidget);
    }

    @Test
    public void aWidgetThatDoesNotFitIsRefused() {
        Launcher launcher = TestApps.startLauncher();
        // Removing all screens and inserting one empty screen 0 gives a known amount of free space
        // for the two calls below.
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        LauncherKKWidgetHost.WidgetType weekly = LauncherKKWidgetHost.findType(LauncherKKWidgetHost.WEEKLY_WEATHER);
        LauncherKKWidgetHost.WidgetType photo = LauncherKKWidgetHost.findType(LauncherKKWidgetHost.PHOTO);
        // The photo widget fits on the empty screen. With it in place, the weekly weather widget
        // no longer finds room, so the second call returns false.
        assertTrue(launcher.addCustomWidget(photo));
        assertTrue(!launcher.addCustomWidget(weekly));
    }
}
