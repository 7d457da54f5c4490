/*
 * Holds one hour's forecast. Its icon comes from the shared code table, or is -1 when the code is
 * unparsable or out of range.
 */
package com.weather.widget;

public class HourlyWeather {
    public long time;
    public String temperature;
    public String code;

    public int hourIconRes() {
        try {
            return WeatherForecast.getIconResIds()[Integer.parseInt(code)];
        } catch (Exception e) {
            return -1;
        }
    }
}
