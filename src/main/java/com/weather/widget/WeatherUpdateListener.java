/*
 * Receives freshly loaded current weather.
 */
package com.weather.widget;

public interface WeatherUpdateListener {
    void onUpdated(WeatherCondition weatherCondition);
}
