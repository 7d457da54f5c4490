/*
 * Shows a 4x2 digital clock with hour, minute and middle labels, month and weekday text, and the
 * battery percentage. init inflates the layout, sets fonts and text colors, builds a blur
 * background and creates a Handler with a ClockTickRunnable that is posted whenever the display
 * should refresh. Posting happens on attach, on each tick or time change delivered through
 * TickListenerRegistry, and when the window becomes visible; detaching or going GONE unregisters
 * and cancels pending posts. Battery levels from BatteryObserved only change the percentage text,
 * and onMeasure sizes the clock panel from the cell span.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import actions.AdaptWallpaperClickListener;
import widgetactions.ClockTickRunnable;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.blur.BlurDrawable;
import com.model.s.launcher.util.BatteryObserved;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;
import events.TickListenerRegistry;
import events.TimeChangeListener;

public final class DigitalClock4x2Widget extends OSBasicWidget implements BatteryObserved.BatteryObserver, TimeChangeListener {
    public View clockParent;
    public Intent clockIntent;
    public TextView batteryText;
    public TextView weekText;
    public TextView monthText;
    public TextView hourText;
    public TextView minuteText;
    public TextView midText;
    public Handler handler;
    public ClockTickRunnable tickRunnable;

    public DigitalClock4x2Widget(Context context) {
        super(context, null);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.digital_clock);
    }

    @Override
    public final void init() {
        super.init();
        LayoutInflater.from(this.mLauncher).inflate(R.layout.widget_ios_digital_clock_layout_4x2, this.mWidgetContainer);
        this.clockParent = findViewById(R.id.digital_parent);
        this.batteryText = (TextView) findViewById(R.id.digital_battery_tv);
        this.monthText = (TextView) findViewById(R.id.digital_month);
        this.weekText = (TextView) findViewById(R.id.digital_week);
        this.hourText = (TextView) findViewById(R.id.digital_hour);
        this.minuteText = (TextView) findViewById(R.id.digital_minute);
        this.midText = (TextView) findViewById(R.id.digital_mid);
        Typeface typeface = Typeface.createFromAsset(this.mLauncher.getAssets(), "fonts/Debby.otf");
        this.weekText.setTypeface(typeface);
        Typeface boldTypeface = Typeface.createFromAsset(this.mLauncher.getAssets(), "fonts/Aileron-Bold.ttf");
        this.hourText.setTypeface(boldTypeface);
        this.minuteText.setTypeface(boldTypeface);
        this.midText.setTypeface(boldTypeface);
        this.hourText.setTextColor(1728053247);
        this.minuteText.setTextColor(1728053247);
        this.midText.setTextColor(1728053247);
        // The blur background uses the launcher's blurred wallpaper provider, with the widget
        // corner dimension as a float radius.
        this.mBlurDrawable = new BlurDrawable(this.mLauncher.mBlurWallpaperProvider, (float) getResources().getDimensionPixelSize(R.dimen.widget_background_corner), 3);
        this.mWidgetContainer.setBackgroundResource(R.drawable.os_digital_clock_bg);
        this.tickRunnable = new ClockTickRunnable(this, 9);
        // A no-argument Handler binds to the Looper of the thread running init, so posted
        // runnables run on that thread.
        this.handler = new Handler();
        this.clockIntent = ClockView.findClockAppIntent(this.mLauncher);
        this.clockParent.setOnClickListener(new AdaptWallpaperClickListener(this, 12));
    }

    @Override
    public final void onAttachedToWindow() {
        // Posting on attach refreshes the labels at once instead of waiting for the next tick; the
        // null checks cover a widget whose init has not set these fields.
        if (this.handler != null && this.tickRunnable != null) {
            this.handler.post(this.tickRunnable);
        }
        TickListenerRegistry.register(getContext(), this);
        super.onAttachedToWindow();
        // The battery listener is added after the superclass attach and removed in
        // onDetachedFromWindow, keeping the pair balanced.
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
    }

    @Override
    public final void onBatteryChange(int level, int status) {
        // Only the level is shown, e.g. 57 becomes 57%; the status argument is ignored.
        this.batteryText.setText(level + "%");
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregistering and dropping pending posts stops further clock updates once the view
        // leaves the window.
        TickListenerRegistry.unregister(this);
        if (this.handler != null && this.tickRunnable != null) {
            this.handler.removeCallbacks(this.tickRunnable);
        }
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams containerParams = this.mWidgetContainer.getLayoutParams();
        Math.min(containerParams.width, containerParams.height);
        int height = containerParams.height;
        int width = containerParams.width;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int i = 0;
        View view = this;
        // Walk up at most six parents looking for the cell layout params
        while (i < 6 && !(layoutParams instanceof CellLayout.LayoutParams)) {
            view = (ViewGroup) view.getParent();
            if (view == null) {
                break;
            }
            layoutParams = view.getLayoutParams();
            i++;
        }
        // Width spans four cells here. Example: spec width 1000, hSpan 4, container width 960 give
        // 1000/4*4 - 40 = 960; container height 400 with vSpan 2 gives 400/2*2 = 400.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            height = (containerParams.height / this.mCellVSpan) * 2;
            width = (View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 4 - (View.MeasureSpec.getSize(widthMeasureSpec) - containerParams.width);
            Math.min(height, width);
        } else if (layoutParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellParams = (CellLayout.LayoutParams) layoutParams;
            height = (containerParams.height / cellParams.cellVSpan) * 2;
            width = (containerParams.width / cellParams.cellHSpan) * 4;
            Math.min(height, width);
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the panel is forced to the computed size.
        this.clockParent.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
    }

    @Override
    public final void onTimeChange() {
        if (this.tickRunnable != null && this.handler != null) {
            this.handler.post(this.tickRunnable);
        }
    }

    @Override
    public final void onTimeTick() {
        // Minute ticks and time changes share one path: both post the same runnable.
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // View.VISIBLE (0) posts a refresh and registers for ticks; GONE (8) unregisters and
        // cancels pending posts; INVISIBLE changes nothing.
        if (visibility == 0) {
            if (!(this.tickRunnable == null || this.handler == null)) {
                this.handler.post(this.tickRunnable);
                TickListenerRegistry.register(getContext(), this);
            }
        } else if (8 == visibility && this.tickRunnable != null && this.handler != null) {
            TickListenerRegistry.unregister(this);
            this.handler.removeCallbacks(this.tickRunnable);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
    }
}
