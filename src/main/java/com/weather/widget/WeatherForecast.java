/*
 * Holds a list of daily forecasts, the location and an hourly list. parse rebuilds the daily list
 * from the JSON that WidgetWeatherActivity stores. getIconResIds is the shared table that turns a
 * numeric condition code into a drawable, and WeatherCondition and HourlyWeather index it.
 */
package com.weather.widget;

import com.model.s10.launcher.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class WeatherForecast {
    public ArrayList<DailyForecast> forecasts = new ArrayList<>();

    /**
     * A new 48-entry array is built on every call, and callers index it by code.
     */
    public static int[] getIconResIds() {
        int[] ids = new int[48];
        for (int code = 0; code < ids.length; code++) {
            // The order of the branches matters. Codes 0–4, 37–39, 45 and 47 are storm. Codes
            // 5–18, 35, 40 and 46 are rain, except 13–16, which are snow. Codes 19–30 and 44 are
            // cloudy, 31–36 are sunny, and 41–43 are snow. 35 is rain because it is caught before
            // the sunny branch.
            if (code <= 4 || (code >= 37 && code <= 39) || code == 45 || code == 47) ids[code] = R.drawable.weather_storm;
            else if (code <= 18 || code == 35 || code == 40 || code == 46) ids[code] = code >= 13 && code <= 16 ? R.drawable.weather_snow : R.drawable.weather_rain;
            else if (code <= 30 || code == 44) ids[code] = R.drawable.weather_cloudy;
            else if (code <= 36) ids[code] = R.drawable.weather_sunny;
            else ids[code] = R.drawable.weather_snow;
        }
        return ids;
    }

    public static WeatherForecast parse(String data) {
        // Null data or a missing "forecasts" array gives null, and an empty array gives a forecast
        // with no days.
        if (data == null) return null;
        try {
            JSONArray days = new JSONObject(data).optJSONArray("forecasts");
            if (days == null) return null;
            WeatherForecast forecast = new WeatherForecast();
            for (int i = 0; i < days.length(); i++) {
                // A non-object entry throws, and the catch turns the whole result into null rather
                // than a partial list.
                JSONObject o = days.getJSONObject(i);
                DailyForecast d = new DailyForecast();
                // optString yields "" for a missing key, so fields are never null.
                d.day = o.optString("day");
                d.low = o.optString("low");
                d.high = o.optString("high");
                d.code = o.optString("code");
                d.state = o.optString("state");
                d.temperature = o.optString("temperature");
                forecast.forecasts.add(d);
            }
            return forecast;
        } catch (Exception e) {
            return null;
        }
    }

    public String locationName;
    public String locationKey;

    public final ArrayList<HourlyWeather> hourlyList = new ArrayList<>();
}
