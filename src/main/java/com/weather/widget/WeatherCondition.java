package com.weather.widget;

public class WeatherCondition {
    public String locationName;
    public String temperature;
    public String high;
    public String low;
    public String state;
    public String code;

    public int getIconResId() {
        return WeatherForecast.getIconResIds()[Integer.parseInt(code)];
    }
}
