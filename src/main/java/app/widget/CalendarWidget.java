/*
 * Shows the current month as a day grid, with a list of schedule items beside it. Each time the
 * window becomes visible it rebuilds weekDays from today's date and starts a data refresh.
 * onMeasure turns the widget's span into cell and row sizes, and the two adapters read these
 * public fields when binding. A tap asks for calendar read permission if it is missing; otherwise
 * it opens a calendar app.
 */
package app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.PermissionHelper;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.util.AppUtil;
import com.model.s.widget.OSBasicWidget;
import com.model.s10.launcher.R;

import common.AdCallback;
import app.theme.ActivityResultCallback2;

import java.util.ArrayList;
import java.util.Calendar;

public final class CalendarWidget extends OSBasicWidget implements View.OnClickListener{

    /**
     * Size of one day cell in pixels, set in onMeasure; zero until the first measure.
     */
    public int dayHeight = 0;
    public int dayWidth = 0;
    public RecyclerView dayRecycler;
    public TextView dayView;
    public TextView permissionView;
    public View parentView;
    /**
     * Height of each schedule row, one third of the usable height.
     */
    public int scheduleHeight = 0;
    /**
     * Backs the schedule adapter, which reads its size while holding this list's monitor.
     */
    public final ArrayList<ScheduleItem> scheduleItems = new ArrayList<ScheduleItem>();
    public ScheduleListAdapter scheduleAdapter;
    public RecyclerView scheduleRecycler;
    /**
     * Today's day of the month, set when the window becomes visible.
     */
    public int selectedDay = 0;
    public TextView weekView;
    /**
     * Seven header letters, then day numbers padded with blanks; after a refresh its length is
     * always a multiple of seven.
     */
    public final ArrayList<String> weekDays = new ArrayList<String>();
    public CalendarDayAdapter dayAdapter;
    public Typeface typeface;

    public CalendarWidget(Context context) {
        super(context, null);
    }

    @Override
    public final String getTitle() {
        return this.getResources().getString(R.string.os_calendar);
    }

    @Override
    public final void init() {
        super.init();
        this.mWidgetContainer.contentWidth = -1;
        this.mWidgetContainer.contentHeight = -1;
        LayoutInflater.from(this.mLauncher).inflate(R.layout.widget_ios_calendar_layout4x2, this.mWidgetContainer);
        this.parentView = this.findViewById(R.id.calendar_parent);
        this.weekView = this.findViewById(R.id.calendar_week);
        this.dayView = this.findViewById(R.id.calendar_day);
        this.permissionView = this.findViewById(R.id.schedule_permission);
        this.typeface = Typeface.createFromAsset(this.mLauncher.getAssets(), "fonts/Aileron-Bold.ttf");
        if (this.dayView != null) {
            this.dayView.setTypeface(this.typeface);
        }
        this.scheduleRecycler = this.findViewById(R.id.calendar_schedule);
        this.dayRecycler = this.findViewById(R.id.calendar_day_rv);
        // Seven columns, one per weekday, so every seventh weekDays entry falls in the same
        // column.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 7);
        this.dayAdapter = new CalendarDayAdapter(this);
        this.dayRecycler.setLayoutManager(layoutManager);
        this.dayRecycler.setAdapter(this.dayAdapter);
        AppUtil.getCalenderIntent(this.mLauncher.getPackageManager());
        this.parentView.setOnClickListener(this);
        this.scheduleAdapter = new ScheduleListAdapter(this);
        this.scheduleRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.scheduleRecycler.setAdapter(this.scheduleAdapter);
    }

    @Override
    public final void onClick(View v) {
        if (Utilities.ATLEAST_MARSHMALLOW) {
            // A nonzero result means the permission is not granted. The widget records itself on
            // the launcher as the view that asked and returns without opening the calendar.
            if (PermissionHelper.checkCalendarPermission(this.mLauncher) != 0) {
                PermissionHelper.requestPermissions(this.mLauncher, new String[] { "android.permission.READ_CALENDAR" });
                this.mLauncher.mPermissionReqBaseView = this;
                return;
            }
        }
        // Any exception from building or starting the calendar intent is caught and ignored, so
        // the tap just does nothing.
        try {
            this.mLauncher.startActivity(AppUtil.getCalenderIntent(this.mLauncher.getPackageManager()));
        }
        catch (Exception ex) {
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final ViewGroup.LayoutParams layoutParams = this.mWidgetContainer.getLayoutParams();
        Math.min(layoutParams.width, layoutParams.height);
        int height = layoutParams.height;
        int width = layoutParams.width;
        // walk up at most six parents looking for the cell layout params
        ViewGroup.LayoutParams cellParams = this.getLayoutParams();
        View parent = this;
        // The loop stops early at the root; cellParams is a CellLayout.LayoutParams only if one
        // was found.
        for (int level = 0; level < 6 && !(cellParams instanceof CellLayout.LayoutParams); ++level) {
            parent = (ViewGroup)parent.getParent();
            if (parent == null) {
                break;
            }
            cellParams = parent.getLayoutParams();
        }
        // Spans stored on the widget take priority over the found cell params. Height is scaled to
        // two rows and width to four columns; e.g. spec width 800, span 4 and container width 760
        // give 800/4*4 - 40 = 760.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            height = layoutParams.height / this.mCellVSpan * 2;
            width = View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan * 4 - (View.MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width);
            Math.min(height, width);
        }
        else if (cellParams instanceof CellLayout.LayoutParams) {
            final CellLayout.LayoutParams params = (CellLayout.LayoutParams)cellParams;
            height = layoutParams.height / params.cellVSpan * 2;
            width = layoutParams.width / params.cellHSpan * 4;
            Math.min(height, width);
        }
        // 1073741824 is MeasureSpec.EXACTLY, so parentView is forced to the computed size.
        this.parentView.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
        final int dayHeight = this.dayHeight;
        // 90% of half the width, split across seven columns; e.g. width 700 gives 350 * 0.9 / 7 =
        // 45.
        this.dayWidth = (int)((width / 2 * 0.9) / 7.0);
        // 88% of the height is usable. The day grid gets whatever remains after the measured
        // height of the month label.
        final double usableHeight = height * 0.88;
        final double weekHeight = this.weekView.getMeasuredHeight();
        Double.isNaN(weekHeight);
        final double gridHeight = usableHeight - weekHeight;
        // header row plus five or six week rows
        double rows;
        // More than 42 entries means a header plus six weeks, i.e. 49 entries; e.g. a grid height
        // of 240 then gives rows of 34.
        if (this.weekDays.size() > 42) {
            rows = 7.0;
        }
        else {
            rows = 6.0;
        }
        Double.isNaN(rows);
        this.dayHeight = (int)(gridHeight / rows);
        final int scheduleHeight = this.scheduleHeight;
        this.scheduleHeight = (int)(usableHeight / 3.0);
        // The old sizes were saved before recomputing. Each adapter rebinds only when its size
        // actually changes, not on every measure pass.
        if (dayHeight != this.dayHeight && this.dayAdapter != null) {
            this.dayAdapter.notifyDataSetChanged();
        }
        if (this.scheduleHeight != scheduleHeight && this.scheduleAdapter != null) {
            this.scheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // 0 is View.VISIBLE. Rebuilding on each show keeps the grid on today's date.
        if (visibility == 0) {
            final Calendar instance = Calendar.getInstance();
            // Calendar fields 5, 2 and 7 are DAY_OF_MONTH, MONTH (0-based) and DAY_OF_WEEK (1 =
            // Sunday).
            this.selectedDay = instance.get(5);
            final int month = instance.get(2);
            int dayOfWeek = instance.get(7);
            if (this.dayView != null) {
                this.dayView.setText(new StringBuilder().append("").append(this.selectedDay).toString());
            }
            final String[] array = {"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};
            if (month < 12) {
                this.weekView.setText(array[month]);
            }
            this.weekDays.clear();
            this.weekDays.add("S");
            this.weekDays.add("M");
            this.weekDays.add("T");
            this.weekDays.add("W");
            this.weekDays.add("T");
            this.weekDays.add("F");
            this.weekDays.add("S");
            // weekday column (0 = Sunday) of the first day of the month
            final int firstDayOffset = (dayOfWeek - this.selectedDay % 7 + 7) % 7;
            final int maxDay = instance.getActualMaximum(5);
            final int cellCount = maxDay + firstDayOffset;
            // Rounds the cells up to whole weeks and adds the header row; e.g. offset 3 and 31
            // days give 34 cells, 5 weeks and a total of 42.
            final int total = (cellCount / 7 + (cellCount % 7 > 0 ? 1 : 0)) * 7 + 7;
            int day = 1;
            for (int i = 7; i < total; ++i) {
                // Cells before the first weekday and after the last day of the month stay blank.
                if (i < firstDayOffset + 7 || day > maxDay) {
                    this.weekDays.add("");
                }
                else {
                    this.weekDays.add(day + "");
                    ++day;
                }
            }
            this.dayAdapter.notifyDataSetChanged();
            this.updateData$2();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void updateData$2() {
        // Without read permission the permission hint is shown and no data is loaded. Once the
        // permission is granted, the hint is removed from its parent and the field is set to null,
        // so later calls skip it.
        if (Utilities.ATLEAST_MARSHMALLOW) {
            if (PermissionHelper.checkReadCalendarPermission(this.getContext()) != 0) {
                if (this.permissionView != null) {
                    this.permissionView.setVisibility(0);
                }
                return;
            }
            if (this.permissionView != null) {
                final ViewGroup viewGroup = (ViewGroup)this.permissionView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(this.permissionView);
                    this.permissionView = null;
                }
            }
        }
        AdCallback.execute(new androidx.appcompat.widget.WidgetRefreshTask(this, 19), new ActivityResultCallback2(this, 7));
    }
}
