/*
 * Runnable that performs one widget refresh, chosen by kind. Kind 19 queries the calendar provider
 * for today's events and swaps them into the calendar widget's schedule list under that list's
 * lock. Kinds 21 and 22 repost a clock's second-hand task or on-screen ticker. Kind 15 asks the
 * flip widget config sheet to refresh its widget list.
 */
package androidx.appcompat.widget;

import android.database.Cursor;
import android.provider.CalendarContract;

import app.clock.widget.ClockWidgetIos;
import app.widget.CalendarWidget;
import app.widget.ScheduleItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.model.s.widget.clock.ClockView;

public final class WidgetRefreshTask implements Runnable {
    public final Object target;
    public final int kind;

    public WidgetRefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            CalendarWidget widget = (CalendarWidget) target;
            // Midnight at the start of today in the default time zone; together with start plus
            // 86400000 ms it bounds the query window.
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long start = day.getTimeInMillis();
            ArrayList<ScheduleItem> items = new ArrayList<>();
            // Times are formatted like 9:05 AM, in English whatever the device locale.
            SimpleDateFormat format = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            // Columns are read back by index in projection order: 0 title, 1 calendar colour, 2
            // start, 3 end; rows come sorted by start time.
            try (Cursor c = widget.getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{"title", "calendar_color", "dtstart", "dtend"}, "dtstart >= ? and dtstart < ?",
                    new String[]{"" + start, "" + (start + 86400000)}, "dtstart")) {
                while (c != null && c.moveToNext()) {
                    long from = c.getLong(2);
                    long to = c.getLong(3);
                    // An empty time string marks events with no span or a span of exactly one day,
                    // such as midnight to the next midnight; others get a range like 9:00 AM -
                    // 10:30 AM.
                    String time = from == to || to - from == 86400000 ? ""
                            : format.format(new Date(from)) + " - " + format.format(new Date(to));
                    items.add(new ScheduleItem(c.getString(0), time, c.getInt(1)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The list is built in full before the lock is taken, so readers holding the same lock
            // never see it half filled.
            synchronized (widget.scheduleItems) {
                widget.scheduleItems.clear();
                widget.scheduleItems.addAll(items);
            }
        } else if (kind == 21) {
            ClockView view = (ClockView) target;
            if (view.secondHandTask != null) {
                view.post(view.secondHandTask);
            }
        } else if (kind == 22) {
            ClockWidgetIos widget = (ClockWidgetIos) target;
            if (widget.onScreenTicker != null) {
                widget.post(widget.onScreenTicker);
            }
        }
        // This check sits outside the chain above; kind 15 matches none of the earlier branches.
        if (kind == 15) {
            com.model.widget.flip.FlipWidgetConfigBottomSheet.callConfigWidgetList(
                    (com.model.widget.flip.FlipWidgetConfigBottomSheet) target);
        }
    }
}
