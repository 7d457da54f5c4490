/*
 * Shows a calendar widget: the current weekday and day of month above a short list of events read
 * from the system calendar provider. init inflates the layout, finds the views and attaches a
 * ReminderListAdapter, built with this widget, to the schedule RecyclerView. Each time the window
 * becomes visible the date labels are set and updateData reloads the shared events list, then
 * notifies the adapter. onMeasure sizes the calendar panel from the cell span and recomputes
 * scheduleOffset, notifying the adapter only when that value changes.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.PermissionHelper;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.util.AppUtil;
import com.model.s.widget.IntentLaunchClickListener;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarWidget2 extends OSBasicWidget {
    public ViewGroup calendarParent;
    /**
     * CalendarEvent entries built by updateData: at most two queried events, or one placeholder
     * when the query finds none.
     */
    public final ArrayList events = new ArrayList<>();
    public TextView dayText;
    public TextView permissionText;
    public ReminderListAdapter scheduleAdapter;
    public RecyclerView scheduleList;
    /**
     * Half the height left for the schedule once the week and day labels are taken out of 88% of
     * the panel height; recomputed on every measure.
     */
    public int scheduleOffset = 0;
    public Typeface typeface;
    public TextView weekText;

    public CalendarWidget2(Context context) {
        super(context, null);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.os_calendar);
    }

    @Override
    public final void init() {
        super.init();
        this.mWidgetContainer.primaryColor = -1;
        this.mWidgetContainer.secondaryColor = -1;
        LayoutInflater from = LayoutInflater.from(this.mLauncher);
        from.inflate(R.layout.widget_ios_calendar_layout, this.mWidgetContainer);
        this.calendarParent = (ViewGroup) findViewById(R.id.calendar_parent);
        this.weekText = (TextView) findViewById(R.id.calendar_week);
        this.dayText = (TextView) findViewById(R.id.calendar_day);
        this.permissionText = (TextView) findViewById(R.id.schedule_permission);
        // Bold font loaded from assets and here applied only to the day-of-month text.
        this.typeface = Typeface.createFromAsset(this.mLauncher.getAssets(), "fonts/Aileron-Bold.ttf");
        this.dayText.setTypeface(this.typeface);
        this.scheduleList = (RecyclerView) findViewById(R.id.calendar_schedule);
        Intent calenderIntent = AppUtil.getCalenderIntent(this.mLauncher.getPackageManager());
        // Tapping anywhere on the calendar panel hands the calendar app intent to
        // IntentLaunchClickListener.
        this.calendarParent.setOnClickListener(new IntentLaunchClickListener(this, calenderIntent));
        this.scheduleAdapter = new ReminderListAdapter(this);
        // LinearLayoutManager with a context lays rows out vertically; the RecyclerView needs a
        // layout manager to show any rows.
        this.scheduleList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.scheduleList.setAdapter(this.scheduleAdapter);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The container's own layout size is the result when neither sizing branch below applies.
        ViewGroup.LayoutParams containerParams = this.mWidgetContainer.getLayoutParams();
        int height = containerParams.height;
        int width = containerParams.width;
        Math.min(height, width);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int i = 0;
        View view = this;
        // Walk up at most six parents looking for the cell layout params
        while (i < 6 && !(layoutParams instanceof CellLayout.LayoutParams)) {
            view = (ViewGroup) view.getParent();
            // A view with no parent ends the walk early, leaving layoutParams at whatever was last
            // read.
            if (view == null) {
                break;
            }
            layoutParams = view.getLayoutParams();
            i++;
        }
        // Known cell spans take priority. Example: container height 400, vSpan 4, spec width 1000,
        // hSpan 4, container width 960 give height 400/4*2 = 200 and width 1000/4*2 - 40 = 460;
        // integer division truncates before doubling.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            height = (containerParams.height / this.mCellVSpan) * 2;
            width = (View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 2 - (View.MeasureSpec.getSize(widthMeasureSpec) - containerParams.width);
            Math.min(height, width);
        } else if (layoutParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellParams = (CellLayout.LayoutParams) layoutParams;
            height = (containerParams.height / cellParams.cellVSpan) * 2;
            width = (containerParams.width / cellParams.cellHSpan) * 2;
            Math.min(height, width);
        }
        // 1073741824 is MeasureSpec.EXACTLY, forcing the panel to the computed size; this must run
        // before the label heights are read below.
        this.calendarParent.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
        int oldOffset = this.scheduleOffset;
        double d = (double) height;
        double weekHeight = (double) this.weekText.getMeasuredHeight();
        double dayHeight = (double) this.dayText.getMeasuredHeight();
        // Example: height 200, week label 30 and day label 80 give (176 - 110) / 2 = 33; labels
        // taller than 88% of the height make the value negative.
        this.scheduleOffset = (int) ((d * 0.88d - weekHeight - dayHeight) / 2.0d);
        // Rebinding only on change avoids refreshing the list on every measure pass; the null
        // check covers the case where init has not created the adapter.
        if (this.scheduleOffset != oldOffset && this.scheduleAdapter != null) {
            this.scheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // 0 is View.VISIBLE; labels and events refresh every time the window is shown again.
        if (visibility == 0) {
            Calendar instance = Calendar.getInstance();
            // Fields 5 and 7 are Calendar.DAY_OF_MONTH and Calendar.DAY_OF_WEEK; the weekday runs
            // from 1 for Sunday to 7 for Saturday.
            int dayOfMonth = instance.get(5);
            int dayOfWeek = instance.get(7);
            if (this.dayText != null) {
                this.dayText.setText(dayOfMonth + "");
            }
            // Slot 0 is empty so DAY_OF_WEEK indexes directly, e.g. 2 selects MONDAY.
            String[] weekDays = new String[]{"", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            if (dayOfWeek < 8) {
                this.weekText.setText(weekDays[dayOfWeek]);
            }
            updateData();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void updateData() {
        if (Utilities.ATLEAST_MARSHMALLOW) {
            // A non-zero result from the helper counts as not granted; the notice is shown and
            // events keep their previous contents.
            if (PermissionHelper.checkCalendarPermission(getContext()) != 0) {
                if (this.permissionText != null) {
                    this.permissionText.setVisibility(0);
                }
                // Without calendar access the events are not queried
                if (this.scheduleAdapter != null) {
                    this.scheduleAdapter.notifyDataSetChanged();
                }
                return;
            } else if (this.permissionText != null) {
                // Once access is granted the notice is detached and the field nulled, so later
                // calls skip this branch.
                ViewGroup viewGroup = (ViewGroup) this.permissionText.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(this.permissionText);
                    this.permissionText = null;
                }
            }
        }
        try {
            // Events between 8:00 today and 8:00 tomorrow
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date());
            instance.set(Calendar.HOUR_OF_DAY, 8);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            // 86400000 ms is 24 hours; both bounds go in as decimal strings for the two selection
            // placeholders.
            String[] selectionArgs = new String[]{"" + instance.getTimeInMillis(), "" + (instance.getTimeInMillis() + 86400000)};
            String[] projection = new String[]{"title", "calendar_color", "dtstart", "dtend"};
            // Only events that start and end inside the window match, so one starting before 8:00
            // today or ending after 8:00 tomorrow is left out; rows come back ordered by start.
            String selection = "dtstart >= ? and dtend <= ? ";
            Cursor cursor = getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, "dtstart");
            // Cleared only after the query returns; if the query throws, the list keeps its
            // earlier events.
            this.events.clear();
            if (cursor != null) {
                DateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                while (cursor.moveToNext()) {
                    String time;
                    String title = cursor.getString(0);
                    String color = cursor.getString(1);
                    long start = cursor.getLong(2);
                    long end = cursor.getLong(3);
                    // Zero-length events and those lasting exactly 24 hours get a null time;
                    // others read like 9:30 AM - 10:00 AM, in English whatever the device locale.
                    if (start == end || end - start == 86400000) {
                        time = null;
                    } else {
                        time = simpleDateFormat.format(new Date(start)) + " - " + simpleDateFormat.format(new Date(end));
                    }
                    this.events.add(new CalendarEvent(title, time, color));
                    // Reading stops at the second event.
                    if (this.events.size() >= 2) {
                        break;
                    }
                }
                cursor.close();
            }
            if (this.events.size() == 0) {
                this.events.add(new CalendarEvent(getResources().getString(R.string.calendar_no_events_today), "", "FF0000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.scheduleAdapter != null) {
            this.scheduleAdapter.notifyDataSetChanged();
        }
    }
}
