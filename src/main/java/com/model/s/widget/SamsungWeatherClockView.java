/*
 * Weather widget view that shows city, temperature, condition icon and last update time from
 * weather data saved in shared preferences. onFinishInflate finds the child views, caches the
 * preferences and fills the views once through refreshWeather. refreshWeather runs again on each
 * onUpdated callback. asyncRequestSuccess saves a fetched result before handing it to a background
 * DelayedAction. asyncRequestError posts a SecondTicker only when a refresh animator exists.
 */
package com.model.s.widget;

import actions.AdaptWallpaperClickListener;
import actions.DelayedAction;

import analytics.Analytics;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import clicks.DetailClickListener;
import app.clicks.NoBgLogoClickListener;

import com.model.s10.launcher.R;
import com.weather.widget.AsyncRequestListener;
import com.weather.widget.WeatherCallback;
import com.weather.widget.WeatherCondition;
import com.weather.widget.WeatherUpdateListener;
import com.weather.widget.WidgetWeatherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import tickers.SecondTicker;

import tasks.BackgroundTaskRunner;

public class SamsungWeatherClockView extends ConstraintLayout implements AsyncRequestListener, WeatherUpdateListener {

    public TextView cityView;
    public TextView temperatureView;
    public TextView updateTimeView;
    public View updateButton;
    public ImageView weatherIcon;
    public ImageView refreshIcon;

    public WeatherCondition weatherInfo;
    public WeatherCallback weatherCallback;
    public ObjectAnimator refreshAnimator;

    public SharedPreferences prefs;
    public ImageView locationIcon;

    public final void refreshWeather() {
        // The weather is loaded from freshly fetched preferences, while the update time below
        // comes from the cached prefs field.
        SharedPreferences spf = WidgetWeatherActivity.getWeatherPrefs(getContext());
        WeatherCondition weather = WidgetWeatherActivity.loadWeather(spf, null);
        this.weatherInfo = weather;
        // With no saved weather, placeholders are shown and the method returns, leaving the
        // temperature text unchanged.
        if (weather == null) {
            this.weatherIcon.setImageResource(R.drawable.weather_unknow);
            this.cityView.setText(R.string.weather_set_location);
            this.updateTimeView.setText(R.string.weather_last_update);
            return;
        }
        // A negative condition code skips the icon and the time, but the temperature and city
        // below are still set.
        if (weather.getConditionCode() >= 0) {
            long updateTime = WidgetWeatherActivity.getUpdateTime(this.prefs);
            // A stored time of 0 falls back to the current time from Analytics.getTime.
            if (updateTime == 0) {
                updateTime = Analytics.getTime();
            }
            try {
                // If the icon lookup fails, the previous icon stays.
                this.weatherIcon.setImageResource(this.weatherInfo.getIconResource());
            } catch (Exception e) {
            }
            // Uses the default locale and time zone. For example, March 7 at 14:05 shows as 3/07
            // 14:05, after the update-time label.
            SimpleDateFormat sdf = new SimpleDateFormat("M/dd HH:mm");
            String time = sdf.format(new Date(updateTime));
            this.updateTimeView.setText(getResources().getString(R.string.weather_update_time) + time);
        }
        this.temperatureView.setText(this.weatherInfo.temperature);
        // The city is overwritten only when non-empty, so earlier text stays otherwise.
        if (!TextUtils.isEmpty(this.weatherInfo.city)) {
            this.cityView.setText(this.weatherInfo.city);
        }
    }

    public SamsungWeatherClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SamsungWeatherClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void asyncRequestError(Exception p1) {
        if (this.refreshAnimator != null) {
            post(new SecondTicker(this, 10));
        }
    }

    @Override
    public final void asyncRequestSuccess(String result, int errorCode) {
        // The raw result is saved into the weather preferences, and then the same string goes to
        // the background action.
        WidgetWeatherActivity.saveWeather(result, prefs.edit());
        BackgroundTaskRunner.execute(new DelayedAction(4, this, result));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.cityView = findViewById(R.id.weather_city);
        this.temperatureView = findViewById(R.id.weather_temperature);
        this.updateTimeView = findViewById(R.id.weather_update_times);
        this.updateButton = findViewById(R.id.weather_update);
        this.weatherIcon = findViewById(R.id.weather_iv);
        this.refreshIcon = findViewById(R.id.weather_refresh);
        this.locationIcon = findViewById(R.id.weather_location_iv);
        // This must be set before refreshWeather, which reads the update time from this field.
        prefs = WidgetWeatherActivity.getWeatherPrefs(getContext());
        refreshWeather();
        this.weatherIcon.setOnClickListener(new NoBgLogoClickListener(this, 11));
        this.temperatureView.setOnClickListener(new DetailClickListener(this, 10));
        this.updateButton.setOnClickListener(new AdaptWallpaperClickListener(this, 15));
    }

    @Override
    public final void onUpdated(WeatherCondition weatherCondition) {
        refreshWeather();
    }
}
