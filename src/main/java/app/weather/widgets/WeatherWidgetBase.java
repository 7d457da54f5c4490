/*
 * Base for weather widgets. The constructor lets the subclass pick a layout, inflates it into the
 * widget container and sets default colors. onUpdated reads the unit setting and the stored
 * weather data, then passes the parsed forecast and current condition to updateForecast, which
 * subclasses override.
 */
package app.weather.widgets;

import android.content.Context;
import android.view.LayoutInflater;

import com.model.s.widget.OSBasicWidget;
import com.weather.widget.WeatherCondition;
import com.weather.widget.WeatherForecast;
import com.weather.widget.WeatherUpdateListener;
import com.weather.widget.WidgetWeatherActivity;

public abstract class WeatherWidgetBase extends OSBasicWidget implements WeatherUpdateListener {
    public int layoutResId;
    public boolean useCelsius;

    public WeatherWidgetBase(Context context) {
        super(context, null);
        // selectLayout must set layoutResId before the inflate below. It runs inside this
        // constructor, before the subclass's own field initializers.
        selectLayout();
        LayoutInflater.from(getContext()).inflate(layoutResId, mWidgetContainer, true);
        initViews();
    }

    public abstract void selectLayout();

    public void initViews() {
        mWidgetContainer.primaryColor = 0xff2e88bf;
        mWidgetContainer.secondaryColor = 0xff63a8ca;
    }

    public void updateForecast(WeatherForecast forecast, WeatherCondition current) {
    }

    @Override
    public void onUpdated(WeatherCondition weatherCondition) {
        // Celsius applies only when the stored unit is exactly "C"; a missing setting counts as
        // "F".
        useCelsius = "C".equals(WidgetWeatherActivity.getWeatherPrefs(getContext()).getString("unit", "F"));
        String data = WidgetWeatherActivity.getWeatherData(getContext());
        WeatherCondition current = WidgetWeatherActivity.getWeatherCondition(data, weatherCondition);
        updateForecast(WeatherForecast.parse(data), current);
    }
}
