/*
 * Checks that a calendar widget placed on an empty first page lists today's events from the
 * calendar content provider. A test provider under the calendar authority answers every query with
 * one event. A fake calendar app is registered so that tapping the widget can open it. The
 * permission is granted before the widget is placed, so no permission view is created.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {
    /**
     * Answers any query with a single one-hour event, whatever the selection.
     */
    public static class EventsProvider extends TestApps.QueryOnlyContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection. The row values are positional: title,
            // colour, start and end, so the projection must ask for four columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // args[0] is read as epoch milliseconds for the range start. For example, args[0] = 0
            // gives an event from 32,400,000 to 36,000,000 ms, 9:00 to 10:00 after the start.
            long start = Long.parseLong(args[0]) + 9 * 3600000L;
            cursor.addRow(new Object[]{"Dentist", 0xFF3366CC, start, start + 3600000L});
            return cursor;
        }
    }

    @Test
    public void placedCalendarWidgetListsTodaysEvents() throws Exception {
        Robolectric.setupContentProvider(EventsProvider.class, "com.android.calendar");
        ComponentName calendarApp = TestApps.registerApp("com.example.calendar", "Calendar");
        IntentFilter calendarFilter = new IntentFilter(Intent.ACTION_MAIN);
        calendarFilter.addCategory(Intent.CATEGORY_APP_CALENDAR);
        // An activity filtered for CATEGORY_APP_CALENDAR lets the widget's tap resolve to this
        // package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(calendarApp, calendarFilter);
        Launcher launcher = TestApps.startLauncher();
        // Granted before the widget is placed, which is why permissionView is null below.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        CalendarWidget widget = (CalendarWidget) TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.CALENDAR);
        launcher.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        ShadowLooper.idleMainLooper();
        // Polls about one second at most, idling the main looper each time so results posted from
        // the background are applied.
        for (int i = 0; i < 50 && widget.scheduleAdapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, widget.scheduleAdapter.getItemCount());
        assertEquals("Dentist", widget.scheduleItems.get(0).title);
        // The duration is shown as a start–end range joined by " - ".
        assertTrue(widget.scheduleItems.get(0).duration.contains(" - "));
        assertNull(widget.permissionView);
        // weekDays holds strings, so the selected day is converted before the lookup.
        assertTrue(widget.weekDays.contains(widget.selectedDay + ""));

        widget.parentView.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.example.calendar", started.getComponent().getPackageName());
    }
}
