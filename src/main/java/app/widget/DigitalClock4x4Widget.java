/*
 * Shows a 4x4 digital clock with hour and minute labels, month and weekday text, and the battery
 * percentage on a larger background. init inflates the layout, applies fonts and text colors,
 * builds a blur background and creates a Handler plus a BillingSetupTask that is posted whenever
 * the display should refresh. Posting happens on attach, on each tick or time change from
 * TickListenerRegistry, and when the window becomes visible; detaching or going GONE unregisters
 * and cancels pending posts. BatteryObserved levels update only the percentage text, and sizing is
 * left to the superclass.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.clicks.ClickActionListener;
import com.model.s.launcher.blur.BlurDrawable;
import com.model.s.launcher.util.BatteryObserved;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;
import billingtasks.BillingSetupTask;
import events.TickListenerRegistry;
import events.TimeChangeListener;

public final class DigitalClock4x4Widget extends OSBasicWidget implements BatteryObserved.BatteryObserver, TimeChangeListener {
    public TextView batteryText;
    public View clockParent;
    public Intent clockIntent;
    public TextView weekText;
    public TextView monthText;
    public TextView hourText;
    public TextView minuteText;
    public Handler handler;
    public BillingSetupTask tickRunnable;

    public DigitalClock4x4Widget(Context context) {
        super(context, null);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.digital_clock);
    }

    @Override
    public final void init() {
        super.init();
        LayoutInflater.from(this.mLauncher).inflate(R.layout.widget_ios_digital_clock_layout_4x4, this.mWidgetContainer);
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
        // Blurred wallpaper provider plus the widget corner dimension as a float radius form the
        // background drawable.
        this.mBlurDrawable = new BlurDrawable(this.mLauncher.mBlurWallpaperProvider, (float) getResources().getDimensionPixelSize(R.dimen.widget_background_corner), 3);
        this.mWidgetContainer.setBackgroundResource(R.drawable.os_digital_clock_big_bg);
        this.tickRunnable = new BillingSetupTask(this, 14);
        // Created on the thread running init, which is where every posted refresh then runs.
        this.handler = new Handler();
        this.clockIntent = ClockView.findClockAppIntent(this.mLauncher);
        this.clockParent.setOnClickListener(new ClickActionListener(this, 8));
    }

    @Override
    public final void onAttachedToWindow() {
        // An immediate post shows the current time on attach; the null checks cover fields init
        // has not set.
        if (this.handler != null && this.tickRunnable != null) {
            this.handler.post(this.tickRunnable);
        }
        TickListenerRegistry.register(getContext(), this);
        super.onAttachedToWindow();
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
    }

    @Override
    public final void onBatteryChange(int level, int status) {
        // Only the level is shown, e.g. 100 becomes 100%; status is ignored.
        this.batteryText.setText(level + "%");
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Tick registration, pending posts and the battery listener are all released here,
        // mirroring onAttachedToWindow.
        TickListenerRegistry.unregister(this);
        if (this.handler != null && this.tickRunnable != null) {
            this.handler.removeCallbacks(this.tickRunnable);
        }
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    @Override
    public final void onTimeChange() {
        if (this.tickRunnable != null && this.handler != null) {
            this.handler.post(this.tickRunnable);
        }
    }

    @Override
    public final void onTimeTick() {
        onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // VISIBLE (0) posts and registers; GONE (8) unregisters and removes pending posts;
        // INVISIBLE leaves both as they were.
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
