/*
 * Current conditions as parsed by WidgetWeatherActivity. The icon comes from the condition code
 * through the shared 48-entry table, and several getters return the same fields or icon under
 * other names.
 */
package com.weather.widget;

import com.model.s10.launcher.R;

public class WeatherCondition {
    public String locationName;
    public String city;
    public String temperature;
    public String high;
    public String low;
    public String state;
    public String code;

    public int getIconResId() {
        int[] ids = WeatherForecast.getIconResIds();
        int conditionCode = getConditionCode();
        // Code "32" gives the sunny icon. Code "3200", a negative code or unparsable text gives
        // weather_unknow.
        return conditionCode >= 0 && conditionCode < ids.length ? ids[conditionCode] : R.drawable.weather_unknow;
    }

    public int getConditionCode() {
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            // Null or non-numeric text becomes -1, which getIconResId maps to the unknown icon.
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
