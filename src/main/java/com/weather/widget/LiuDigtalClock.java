/*
 * Shows the current time, the date and the stored temperature in an inflated layout. onTimeChange
 * refreshes time and temperature together, and construction, minute ticks, weather updates and
 * attaching all route through it. onDateChange refreshes only the date line. Ticks arrive only
 * between attach and detach, because the view registers with TickListenerRegistry in
 * onAttachedToWindow and unregisters in onDetachedFromWindow. The temperature is read from the
 * stored weather preferences on every refresh, not from the update that triggered it.
 */
package com.weather.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;

import java.util.Date;

import app.theme.ClickDispatcher;
import events.TickListenerRegistry;
import events.TimeChangeListener;

public class LiuDigtalClock extends FrameLayout implements TimeChangeListener, WeatherUpdateListener {
    public TextView clockTv;
    public TextView calendarTv;
    public TextView temperatureTv;
    private boolean mColorModeAuto;

    public LiuDigtalClock(Context context) {
        this(context, null);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.liu_digital_clock, this, true);
        clockTv = findViewById(R.id.digital_clock);
        calendarTv = findViewById(R.id.digital_clock_calendar);
        temperatureTv = findViewById(R.id.digital_clock_temperature);
        // Fills the text right away, so the view isn't blank before its first attach or tick.
        onTimeChange();
        onDateChange();
        setOnClickListener(new ClickDispatcher(this, 2));
    }

    public boolean isSupportChangeTextColor() {
        return true;
    }

    public void setWeatherColorModeIsAuto(boolean auto) {
        mColorModeAuto = auto;
    }

    public void updateTextColor(int color) {
        if (!isSupportChangeTextColor()) return;
        // Auto mode forces white and ignores the passed color.
        int c = mColorModeAuto ? Color.WHITE : color;
        clockTv.setTextColor(c);
        calendarTv.setTextColor(c);
        temperatureTv.setTextColor(c);
    }

    public void removeSecondUpdate() {
    }

    @Override
    public void onTimeChange() {
        clockTv.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
        WeatherCondition weather = WidgetWeatherActivity.getWeatherCondition(WidgetWeatherActivity.getWeatherData(getContext()), null);
        // An unset unit counts as "F", and stored temperatures are treated as Fahrenheit.
        boolean celsius = "C".equals(WidgetWeatherActivity.getWeatherPrefs(getContext()).getString("unit", "F"));
        // Stored "68" with unit C becomes "20°". No stored weather or an empty temperature shows
        // "--" without a degree sign.
        temperatureTv.setText(weather == null || weather.temperature.isEmpty() ? "--" : (celsius ? WidgetWeatherActivity.toCelsius(weather.temperature) : weather.temperature) + "°");
    }

    @Override
    public void onUpdated(WeatherCondition weatherCondition) {
        onTimeChange();
    }

    @Override
    public void onTimeTick() {
        onTimeChange();
    }

    @Override
    public void onDateChange() {
        calendarTv.setText(DateFormat.format("EEE, MMM d", new Date()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is undone in onDetachedFromWindow, so a detached clock gets no further
        // ticks.
        TickListenerRegistry.register(getContext(), this);
        onTimeChange();
        onDateChange();
    }

    @Override
    protected void onDetachedFromWindow() {
        TickListenerRegistry.unregister(this);
        super.onDetachedFromWindow();
    }

    public static android.content.Intent getClockIntent(Context context) {
        // NEW_TASK is needed because the view's context may not be an Activity.
        return new android.content.Intent(android.provider.AlarmClock.ACTION_SHOW_ALARMS)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void handleClick(LiuDigtalClock clock, android.view.View view) {
        // If no app handles the alarms intent, the exception is swallowed and the click does
        // nothing.
        try {
            clock.getContext().startActivity(getClockIntent(clock.getContext()));
        } catch (Exception e) {
        }
    }
}
