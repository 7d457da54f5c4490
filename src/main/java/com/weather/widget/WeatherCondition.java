package com.weather.widget;

public class WeatherCondition {
    public String locationName;
    public String city;
    public String temperature;
    public String high;
    public String low;
    public String state;
    public String code;

    public int getIconResId() {
        return WeatherForecast.getIconResIds()[Integer.parseInt(code)];
    }

    public int getConditionCode() {
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            return -1;
        }
    }

    public int getIconResource() {
        return getIconResId();
    }

    public String getHightT() {
        return high;
    }

    public String getLowT() {
        return low;
    }

    public String getDescription() {
        return state;
    }

    public int weatherIconRes() {
        return getIconResId();
    }
}
