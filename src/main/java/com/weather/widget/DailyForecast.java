/*
 * Plain holder for one day's forecast values, all kept as strings.
 */
package com.weather.widget;

public class DailyForecast {
    public String day;
    public String low;
    public String high;
    public String code;
    public String state;
    public String temperature;
}
