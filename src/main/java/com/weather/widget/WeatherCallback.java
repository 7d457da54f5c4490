/*
 * An empty interface with no methods.
 */
package com.weather.widget;

public interface WeatherCallback {
}
