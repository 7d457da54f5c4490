/*
 * Hosts a clock-and-date widget and swaps between three inflated layouts according to how many
 * grid cells the widget spans. The constructor starts with the 2x2 layout. setTag, when given an
 * ItemInfo, and updateAppWidgetSize, when given CellLayout params, clear the children and inflate
 * the layout that fits the current span. Each inflation ends in refreshClock, which finds the
 * ClockView in the new children, forces its theme key and reposts its time-update task on that
 * view's handler.
 */
package com.model.s.widget.clock;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.tasks.ViewTaskRunnable;

import com.model.s.launcher.CellLayout;
import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s10.launcher.R;

public class ClockDateView extends LauncherKKWidgetHostView {
    public ClockDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.clock_date_widget_2x2, this);
        float padding = getResources().getDimension(R.dimen.clock_padding_left_right);
        int paddingLeftRight = (int) padding;
        padding = getResources().getDimension(R.dimen.clock_padding_top_bottom);
        int paddingTopBottom = (int) padding;
        // Horizontal padding is a fixed 16 dp converted with the system density (for example, 16 ×
        // 2.75 = 44 px). Vertical padding comes from the clock_padding_top_bottom dimension.
        setPadding((int) (16 * Resources.getSystem().getDisplayMetrics().density), paddingTopBottom,
                (int) (16 * Resources.getSystem().getDisplayMetrics().density), paddingTopBottom);
        this.refreshClock();
    }

    /**
     * Does nothing if the current layout has no clock_view, or if that view has no handler or
     * task. Otherwise the theme key is overwritten, whatever the inflated layout set.
     */
    public final void refreshClock() {
        ClockView clockView = findViewById(R.id.clock_view);
        if (clockView != null) {
            clockView.themeKey = "kk_clock_theme_key_default_third";
            Handler handler = clockView.handler;
            if (handler != null) {
                ViewTaskRunnable timeUpdateTask = clockView.timeUpdateTask;
                if (timeUpdateTask != null) {
                    // Removing before posting leaves at most one pending copy of the task, so
                    // repeated relayouts do not queue duplicate updates.
                    handler.removeCallbacks(timeUpdateTask);
                    handler.post(timeUpdateTask);
                }
            }
        }
    }

    @Override
    public final void setTag(final Object tag) {
        super.setTag(tag);
        // Only an ItemInfo tag triggers a relayout; any other tag is just stored by the
        // superclass.
        if (tag instanceof ItemInfo) {
            // inflate() attaches into this view, so the old children must be removed first or the
            // layouts would stack.
            this.removeAllViews();
            final ItemInfo item = (ItemInfo) tag;
            final int cellHSpan = item.spanX;
            final int cellVSpan = item.spanY;
            // Spans up to 2x2 use the 2x2 layout, 3 or more wide and 1 high use the 4x2 layout,
            // and anything else uses the generic one. For example, 4x1 gives 4x2, while 3x2 and
            // 1x3 both give the generic layout.
            if (cellVSpan <= 2 && cellHSpan <= 2) {
                LayoutInflater.from(this.getContext()).inflate(R.layout.clock_date_widget_2x2, this);
            } else if (cellHSpan >= 3 && cellVSpan == 1) {
                LayoutInflater.from(this.getContext()).inflate(R.layout.clock_date_widget_4x2, this);
            } else {
                LayoutInflater.from(this.getContext()).inflate(R.layout.clock_date_widget, this);
            }
            // The inflate just created a new ClockView, so its update has to be started again.
            this.refreshClock();
        }
    }

    @Override
    public final void updateAppWidgetSize(final Object newOptions, final int minWidth, final int minHeight, final int maxWidth, final int maxHeight) {
        final ViewGroup.LayoutParams params = this.getLayoutParams();
        // The size arguments are ignored and the spans come from the current layout params. If
        // those are not CellLayout params, nothing is changed.
        if (params instanceof CellLayout.LayoutParams) {
            this.removeAllViews();
            final CellLayout.LayoutParams lp = (CellLayout.LayoutParams) params;
            final int cellHSpan = lp.cellHSpan;
            final int cellVSpan = lp.cellVSpan;
            if (cellVSpan <= 2 && cellHSpan <= 2) {
                LayoutInflater.from(this.getContext()).inflate(R.layout.clock_date_widget_2x2, this);
            } else if (cellHSpan >= 3 && cellVSpan == 1) {
                LayoutInflater.from(this.getContext()).inflate(R.layout.clock_date_widget_4x2, this);
            } else {
                LayoutInflater.from(this.getContext()).inflate(R.layout.clock_date_widget, this);
            }
            // The same rule as in setTag picks the layout, followed by the same clock restart.
            this.refreshClock();
        }
    }
}
