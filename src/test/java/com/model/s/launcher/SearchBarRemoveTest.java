/*
 * Puts search-bar widgets (appWidgetId SEARCH_BAR, four cells wide) straight into the favorites
 * table before the launcher starts, then drives a bar by touch. A long press on a bar's button
 * container opens a confirmation dialog whose positive button removes just that bar, from the page
 * and from the table. A press released after the long press must start no search activity.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;

import androidx.appcompat.app.AlertDialog;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import search.widget.SearchBarWidget;

@RunWith(RobolectricTestRunner.class)
public class SearchBarRemoveTest {
    @Test
    public void longPressOnASearchBarOffersTheRemovalOfThatBarOnly() {
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(LauncherKKWidgetHost.SEARCH_BAR);
        info.spanX = 4;
        // The arguments after the container are screen 0, cellX 0 and cellY 0; the second bar goes
        // to cellY 2, so the two four-wide rows don't overlap.
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), info,
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        LauncherAppWidgetInfo second = new LauncherAppWidgetInfo(LauncherKKWidgetHost.SEARCH_BAR);
        second.spanX = 4;
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), second,
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 2);
        Launcher launcher = TestApps.startLauncher();
        SearchBarWidget bar = (SearchBarWidget) launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 2);

        bar.findViewById(R.id.search_widget_button_container).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 2));
        assertTrue(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0) instanceof SearchBarWidget);
        // Only the first bar's row is left in the table: one row matches SEARCH_BAR, and its _ID
        // is the id that addItemToDatabase gave info.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "appWidgetId=?",
                new String[]{String.valueOf(LauncherKKWidgetHost.SEARCH_BAR)}, null)) {
            assertEquals(1, c.getCount());
            assertTrue(c.moveToNext());
            assertEquals(info.id, c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites._ID)));
        }
    }

    @Test
    public void liftingTheFingerAfterALongPressOpensNoSearch() {
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(LauncherKKWidgetHost.SEARCH_BAR);
        info.spanX = 4;
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), info,
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        android.view.View button = launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0).findViewById(R.id.search_widget_button_container);

        // A down event at (1, 1) with down and event time 0; one second of main-looper time then
        // passes, longer than the platform's long-press timeout, so the long press fires while the
        // finger is still down.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The up event comes 1000 ms later; a view that has performed a long press skips its click
        // on release, which the null started activity below checks.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();

        // The long press has still opened the removal dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity());
    }
}
