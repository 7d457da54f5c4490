package com.weather.widget;

/**
 * Holds the weather settings activity it was created for.
 */
public class WeatherUpdateTask {
    public final WidgetWeatherActivity activity;

    public WeatherUpdateTask(WidgetWeatherActivity activity) {
        this.activity = activity;
    }
}
