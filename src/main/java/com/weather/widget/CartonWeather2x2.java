/*
 * Weather and clock card that inflates its layout on the first attach, then registers with
 * TickListenerRegistry. Ticks, date changes and weather updates all redraw it through
 * onTimeChange, which rereads the stored weather data and unit preference instead of keeping
 * state. The registration is dropped on detach.
 */
package com.weather.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s10.launcher.R;

import java.util.Date;

import app.clicks.NoBgLogoClickListener;
import events.TickListenerRegistry;
import events.TimeChangeListener;

public class CartonWeather2x2 extends FrameLayout implements TimeChangeListener, WeatherUpdateListener {
    private TextView mTime;
    private TextView mDate;
    private TextView mTemperature;
    private TextView mCity;
    private ImageView mIcon;

    public CartonWeather2x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new NoBgLogoClickListener(this, 20));
    }

    /**
     * Subclasses override this to swap the layout; it is read only when the view is first attached
     * with no children.
     */
    public int getLayoutResourcesID() {
        return R.layout.carton_weather_2x2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view reattached after detach keeps its inflated children, so the layout is never
        // inflated twice.
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutResourcesID(), this, true);
            mTime = findViewById(R.id.digital_clock);
            mDate = findViewById(R.id.digital_clock_calendar);
            mTemperature = findViewById(R.id.temperature);
            mCity = findViewById(R.id.weather_city);
            mIcon = findViewById(R.id.weather_icon);
        }
        // Registered only after the views are looked up, so callbacks can use them.
        TickListenerRegistry.register(getContext(), this);
        onDateChange();
    }

    @Override
    protected void onDetachedFromWindow() {
        TickListenerRegistry.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeChange() {
        // mTime and mDate are null-checked, but the icon, temperature and city views are used
        // without checks, so every layout must contain them.
        if (mTime != null) mTime.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
        WeatherCondition weather = WidgetWeatherActivity.getWeatherCondition(WidgetWeatherActivity.getWeatherData(getContext()), null);
        // Missing data or a negative condition code shows the unknown-weather icon.
        boolean known = weather != null && weather.getConditionCode() >= 0;
        mIcon.setImageResource(known ? weather.getIconResId() : R.drawable.weather_unknow);
        boolean celsius = "C".equals(WidgetWeatherActivity.getWeatherPrefs(getContext()).getString("unit", "F"));
        // The unit defaults to "F". A stored temperature "68" with unit "C" shows toCelsius("68")
        // plus a degree sign; otherwise it shows "68°". Null data or an empty temperature shows
        // "--".
        mTemperature.setText(weather == null || weather.temperature.isEmpty() ? "--" : (celsius ? WidgetWeatherActivity.toCelsius(weather.temperature) : weather.temperature) + "°");
        mCity.setText(weather == null ? getResources().getString(R.string.click_to_set_location) : weather.city);
    }

    @Override
    public void onUpdated(WeatherCondition weatherCondition) {
        // The argument is ignored and the stored data is reread, so callers may pass null.
        onTimeChange();
    }

    @Override
    public void onTimeTick() {
        onTimeChange();
    }

    @Override
    public void onDateChange() {
        if (mDate != null) mDate.setText(DateFormat.format("EEE, MMM d", new Date()));
        onTimeChange();
    }
}
