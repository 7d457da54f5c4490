/*
 * Location settings screen plus the static store for widget weather. Everything lives in the
 * "weather_widget_prefs" preferences: a JSON string under "weather_data", its save time under
 * "update_time", and the unit under "unit". Saving keeps the typed location, stores the unit, runs
 * WeatherUpdateTask in the background and finishes. A later message 105 on the main-looper handler
 * carries the forecast, which onForecast rewrites as JSON and announces with
 * ACTION_WEATHER_UPDATE. Readers such as the clock parse the stored string back with
 * getWeatherCondition.
 */
package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.model.s10.launcher.R;

import org.json.JSONObject;

public class WidgetWeatherActivity extends Activity {
    public static final String ACTION_WEATHER_UPDATE = "action_weather_view_update";

    public static SharedPreferences getWeatherPrefs(Context context) {
        return context.getSharedPreferences("weather_widget_prefs", Context.MODE_PRIVATE);
    }

    public static String getWeatherData(Context context) {
        return getWeatherPrefs(context).getString("weather_data", null);
    }

    /**
     * The passed condition is filled in and reused; null creates a new one. Null data or invalid
     * JSON gives null, missing keys become "", and city copies the location name.
     */
    public static WeatherCondition getWeatherCondition(String data, WeatherCondition condition) {
        if (data == null) return null;
        try {
            JSONObject o = new JSONObject(data);
            if (condition == null) condition = new WeatherCondition();
            condition.locationName = o.optString("location");
            condition.city = condition.locationName;
            condition.temperature = o.optString("temperature");
            condition.high = o.optString("high");
            condition.low = o.optString("low");
            condition.state = o.optString("state");
            condition.code = o.optString("code");
            return condition;
        } catch (Exception e) {
            return null;
        }
    }

    public static WeatherCondition loadWeather(SharedPreferences prefs, WeatherCondition condition) {
        return getWeatherCondition(prefs.getString("weather_data", null), condition);
    }

    /**
     * Returns 0 if weather was never saved.
     */
    public static long getUpdateTime(SharedPreferences prefs) {
        return prefs.getLong("update_time", 0);
    }

    public static void saveWeather(String data, SharedPreferences.Editor editor) {
        // Both keys go in one edit, so the timestamp always matches the data. apply writes
        // asynchronously.
        editor.putString("weather_data", data).putLong("update_time", System.currentTimeMillis()).apply();
    }

    public static String toCelsius(String fahrenheit) {
        // "68" gives (68-32)*5/9 = 20, so "20". "99" gives 37.2, rounded to "37". Surrounding
        // spaces are trimmed, and non-numeric text throws NumberFormatException.
        return String.valueOf(Math.round((Float.parseFloat(fahrenheit.trim()) - 32) * 5 / 9f));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.weather_set_location);
        SharedPreferences prefs = getWeatherPrefs(this);
        // The stored location pre-fills the field, and nothing is pre-filled when no weather is
        // saved.
        WeatherCondition current = getWeatherCondition(getWeatherData(this), null);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText location = new EditText(this);
        location.setHint(R.string.weather_set_location);
        if (current != null) location.setText(current.locationName);
        CheckBox celsius = new CheckBox(this);
        celsius.setText("°C");
        // The box starts checked only when the stored unit is "C"; the default is F.
        celsius.setChecked("C".equals(prefs.getString("unit", "F")));
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            // The name is stored with its forecast (onForecast); a failed lookup leaves the stored weather.
            this.location = location.getText().toString().trim();
            // The unit is stored at once, whether or not the later lookup succeeds.
            prefs.edit().putString("unit", celsius.isChecked() ? "C" : "F").apply();
            tasks.BackgroundTaskRunner.execute(new app.tasks.ViewTaskRunnable(new WeatherUpdateTask(this), 3));
            // Finishing doesn't stop the pending result, because the handler runs on the main
            // looper and its callback refers to this instance.
            finish();
        });
        root.addView(location);
        root.addView(celsius);
        root.addView(save);
        setContentView(root);
    }

    public String location;
    public final LocationInfo locationInfo = new LocationInfo();
    /**
     * Built on the main looper, so onForecast runs on the UI thread whichever thread sends the
     * message.
     */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), this::onForecast);

    private boolean onForecast(android.os.Message msg) {
        // Other message codes return false, so they are left unhandled for the caller.
        if (msg.what != 105) return false;
        WeatherForecast forecast = (WeatherForecast) msg.obj;
        // No forecast or no days is still consumed, but nothing is stored and the previous weather
        // stays.
        if (forecast == null || forecast.forecasts.isEmpty()) return true;
        // The first day supplies the top-level current fields that getWeatherCondition reads.
        DailyForecast today = forecast.forecasts.get(0);
        try {
            // The days are stored as WeatherForecast.parse reads them, beside today's fields.
            org.json.JSONArray days = new org.json.JSONArray();
            for (DailyForecast d : forecast.forecasts) {
                days.put(new JSONObject().put("day", d.day).put("low", d.low).put("high", d.high)
                        .put("code", d.code).put("state", d.state).put("temperature", d.temperature));
            }
            JSONObject o = new JSONObject()
                    .put("location", android.text.TextUtils.isEmpty(forecast.locationName) ? location : forecast.locationName)
                    .put("temperature", today.temperature).put("high", today.high).put("low", today.low)
                    .put("state", today.state).put("code", today.code).put("forecasts", days);
            // Any JSON error skips both the save and the broadcast.
            saveWeather(o.toString(), getWeatherPrefs(this).edit());
            // The Launcher hands the new weather to the weather widgets placed on the desktop.
            sendBroadcast(new android.content.Intent(ACTION_WEATHER_UPDATE).setPackage(getPackageName()));
        } catch (Exception ignored) {
        }
        return true;
    }

    public static String buildQuery(String location) {
        // The base comes from the "weather_server" preference, or a built-in default. The location
        // is percent-encoded, so "New York" becomes "New%20York".
        return getWeatherPrefs(com.model.s.launcher.LauncherApplication.getContext()).getString("weather_server", "https://weather.example")
                + "/forecast?location=" + android.net.Uri.encode(location);
    }

    public static WeatherCondition loadWeatherInfo(SharedPreferences prefs, WeatherCondition condition) {
        return loadWeather(prefs, condition);
    }

    public static void start(Context context) {
        android.content.Intent intent = new android.content.Intent(context, WidgetWeatherActivity.class);
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void notifyClicked(android.view.View view) {
        // Only logs an analytics event; it opens nothing.
        analytics.Analytics.logEvent(view.getContext(), "toolbox_weather_click");
    }

    public static String loadWeatherData(Context context) {
        return getWeatherData(context);
    }

    public static WeatherCondition parseWeather(String data, WeatherCondition condition) {
        return getWeatherCondition(data, condition);
    }
}
