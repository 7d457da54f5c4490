/*
 * Shows a compact digital clock with hour and minute labels, month and weekday text, and the
 * battery percentage. init inflates the layout, sets fonts and text colors, builds a blur
 * background and creates a Handler with a ClockTickRunnable that is posted whenever the display
 * should refresh. Posting happens on attach, on each tick or time change from
 * TickListenerRegistry, and when the window becomes visible; detaching or going GONE unregisters
 * and cancels pending posts. Battery levels from BatteryObserved update the percentage text, and
 * onMeasure sizes the clock panel from a two-cell span.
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

public final class DigitalClockWidget extends OSBasicWidget implements BatteryObserved.BatteryObserver, TimeChangeListener {
    public TextView batteryText;
    public View clockParent;
    public Intent clockIntent;
    public TextView weekText;
    public TextView monthText;
    public TextView hourText;
    public TextView minuteText;
    public Handler handler;
    public ClockTickRunnable tickRunnable;

    public DigitalClockWidget(Context context) {
        super(context, null);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.digital_clock);
    }

    @Override
    public final void init() {
        super.init();
        LayoutInflater.from(this.mLauncher).inflate(R.layout.widget_ios_digital_clock_layout, this.mWidgetContainer);
        this.clockParent = findViewById(R.id.digital_parent);
        this.batteryText = (TextView) findViewById(R.id.digital_battery_tv);
        this.monthText = (TextView) findViewById(R.id.digital_month);
        this.weekText = (TextView) findViewById(R.id.digital_week);
        this.hourText = (TextView) findViewById(R.id.digital_hour);
        this.minuteText = (TextView) findViewById(R.id.digital_minute);
        Typeface typeface = Typeface.createFromAsset(this.mLauncher.getAssets(), "fonts/Debby.otf");
        this.weekText.setTypeface(typeface);
        Typeface boldTypeface = Typeface.createFromAsset(this.mLauncher.getAssets(), "fonts/Aileron-Bold.ttf");
        this.hourText.setTypeface(boldTypeface);
        this.minuteText.setTypeface(boldTypeface);
        this.hourText.setTextColor(1728053247);
        this.minuteText.setTextColor(1728053247);
        // The blur background takes the launcher's blurred wallpaper provider and the widget
        // corner dimension converted to a float radius.
        this.mBlurDrawable = new BlurDrawable(this.mLauncher.mBlurWallpaperProvider, (float) getResources().getDimensionPixelSize(R.dimen.widget_background_corner), 3);
        this.mWidgetContainer.setBackgroundResource(R.drawable.os_digital_clock_bg);
        this.tickRunnable = new ClockTickRunnable(this, 10);
        // The Handler uses the Looper of the thread calling init, so the tick runnable executes
        // there.
        this.handler = new Handler();
        this.clockIntent = ClockView.findClockAppIntent(this.mLauncher);
        this.clockParent.setOnClickListener(new AdaptWallpaperClickListener(this, 13));
    }

    @Override
    public final void onAttachedToWindow() {
        // Posting on attach shows the time right away; the null checks cover fields that init has
        // not yet assigned.
        if (this.handler != null && this.tickRunnable != null) {
            this.handler.post(this.tickRunnable);
        }
        TickListenerRegistry.register(getContext(), this);
        super.onAttachedToWindow();
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
    }

    @Override
    public final void onBatteryChange(int level, int status) {
        // The level alone is shown, e.g. 8 becomes 8%; status is not used.
        this.batteryText.setText(level + "%");
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Releases the tick registration, pending posts and battery listener taken in
        // onAttachedToWindow.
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
        // Both dimensions span two cells. Example: container height 300 with vSpan 3 gives 300/3*2
        // = 200; spec width 1000, hSpan 4, container width 960 give 1000/4*2 - 40 = 460.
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
        // 1073741824 is MeasureSpec.EXACTLY, forcing the clock panel to the computed width and
        // height.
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
        // A minute tick is handled exactly like a time change.
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // Visible (0) posts a refresh and re-registers for ticks; GONE (8) unregisters and cancels
        // pending posts; other values only reach the superclass.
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
