/*
 * Sidebar calendar widget: a header with the selected date, a seven-column grid of the current
 * month and the titles of that day's events, inside the base widget's container. Becoming visible
 * rebuilds the month into days and selects today. setSelectedTime updates the header and reloads
 * the events from the calendar provider. onMeasure derives cellWidth and cellHeight from the width
 * and contentHeight, and refreshes the adapter when they change.
 */
package app.sidebar2;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.PermissionHelper;
import com.model.s.launcher.util.AppUtil;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Calendar;

import common.AdCallback;

public class CalendarView extends OSBasicWidget implements View.OnClickListener {
    public ArrayList<String> days;
    public int cellWidth;
    public int cellHeight;
    public int selectedDay;
    public int today;
    public int contentHeight;
    public long selectedTime;
    public TextView dateView;
    public TextView eventsView;
    public RecyclerView dayRecycler;
    public CalendarAdapter adapter;

    public CalendarView(Context context) {
        super(context, null);
    }

    /**
     * Builds the body once. It hides the base title and zeroes the container margins, then stacks
     * the date line, the grid and the event text, with 12 dp padding. Both text lines open the
     * calendar app on tap.
     */
    @Override
    public void init() {
        super.init();
        mWidgetTitleView.setVisibility(GONE);
        ((LayoutParams) mWidgetContainer.getLayoutParams()).setMargins(0, 0, 0, 0);
        days = new ArrayList<>();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        dateView = new TextView(getContext());
        dateView.setTextColor(0xFFFF3B30);
        dateView.setOnClickListener(this);
        eventsView = new TextView(getContext());
        eventsView.setTextColor(-1);
        eventsView.setOnClickListener(this);
        dayRecycler = new RecyclerView(getContext());
        dayRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        adapter = new CalendarAdapter(this);
        dayRecycler.setAdapter(adapter);
        content.addView(dateView);
        content.addView(dayRecycler, -1, -2);
        content.addView(eventsView);
        mWidgetContainer.addView(content, -1, -2);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (visibility == VISIBLE) {
            Calendar calendar = Calendar.getInstance();
            // today is read before the calendar moves to the 1st, which overwrites the day of
            // month.
            today = calendar.get(Calendar.DAY_OF_MONTH);
            selectedDay = today;
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Sunday is 1 in DAY_OF_WEEK, so the offset counts the blank cells before the 1st in a
            // Sunday-first week matching the letter row.
            int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            days.clear();
            for (String letter : new String[]{"S", "M", "T", "W", "T", "F", "S"}) days.add(letter);
            for (int i = 0; i < offset; i++) days.add("");
            // A 31-day month starting on a Wednesday gives 7 + 3 + 31 = 41 cells. Padding brings
            // this to 42, which is six rows including the letter row.
            for (int day = 1; day <= maxDay; day++) days.add(day + "");
            while (days.size() % 7 != 0) days.add("");
            adapter.notifyDataSetChanged();
            setSelectedTime(System.currentTimeMillis());
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public void setSelectedTime(long time) {
        selectedTime = time;
        dateView.setText(DateFormat.format("EEEE, MMMM d", time));
        updateData$2();
    }

    @Override
    public void updateData$2() {
        if (PermissionHelper.checkReadCalendarPermission(getContext()) != 0) {
            eventsView.setText(R.string.calendar_permission_tip);
            return;
        }
        Calendar day = Calendar.getInstance();
        // A selectedTime of 0 means now; the time is cut back to local midnight to start the query
        // window.
        day.setTimeInMillis(selectedTime == 0 ? System.currentTimeMillis() : selectedTime);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        StringBuilder events = new StringBuilder();
        // The first runnable fills events and the second shows it. Because they share the
        // StringBuilder, the text is complete only if the second runs after the first.
        AdCallback.execute(() -> {
            // Matches events starting within 86400000 ms of midnight, ordered by start, and joins
            // their titles with newlines. A null cursor or a failed query leaves the titles read
            // so far.
            try (Cursor c = getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{"title"}, "dtstart >= ? and dtstart < ?",
                    new String[]{"" + start, "" + (start + 86400000)}, "dtstart")) {
                while (c != null && c.moveToNext()) events.append(events.length() > 0 ? "\n" : "").append(c.getString(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, () -> eventsView.setText(events));
    }

    @Override
    public void onClick(View view) {
        // Any exception from building or starting the calendar intent is dropped, so the tap then
        // does nothing.
        try {
            mLauncher.startActivity(AppUtil.getCalenderIntent(mLauncher.getPackageManager()));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int oldWidth = cellWidth, oldHeight = cellHeight;
        // Width less the 24 dp side padding, over seven columns: 1080 px at density 3 gives (1080
        // - 72) / 7 = 144.
        cellWidth = Math.max(0, width - (int) (24 * getResources().getDisplayMetrics().density)) / 7;
        int rows = Math.max(1, days.size() / 7);
        // The text heights are read before the container is measured below, so they come from the
        // previous pass.
        int header = dateView.getMeasuredHeight() + eventsView.getMeasuredHeight() + (int) (24 * getResources().getDisplayMetrics().density);
        // With a fixed contentHeight, the rows share what is left after the header, at least 1 px
        // each. At least one row is assumed, so the division is safe. Otherwise cells are two
        // thirds of their width, e.g. 96 px for a 144 px cell.
        cellHeight = contentHeight > 0 ? Math.max(1, (contentHeight - header) / rows) : cellWidth * 2 / 3;
        // Refreshing only on a size change stops every measure pass from rebinding all cells.
        if ((oldWidth != cellWidth || oldHeight != cellHeight) && adapter != null) adapter.notifyDataSetChanged();
        int heightSpec = contentHeight > 0 ? MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        setMeasuredDimension(width, mWidgetContainer.getMeasuredHeight());
    }

    public static Launcher hostPermissionState(CalendarView view) {
        return view.mLauncher;
    }

    public static Launcher permissionOwner(CalendarView view) {
        return view.mLauncher;
    }

    public static Launcher permissionRequester(CalendarView view) {
        return view.mLauncher;
    }
}
