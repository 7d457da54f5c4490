/*
 * Hosts a digital clock view and keeps its text color in step with the weather widget color
 * setting. The constructor builds the clock, applies the stored color and auto-color mode, and
 * adds the clock as a child. While attached, the view listens to the default shared preferences
 * and reapplies the same two settings when the widget color key changes.
 */
package app.weather.widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.LiuDigtalClock4x2;

public final class WeatherClockHostView extends LauncherKKWidgetHostView implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Stays null if building the clock throws; the preference handler checks for that before use.
     */
    public LiuDigtalClock clockView = null;

    public WeatherClockHostView(Context context) {
        super(context, null);

        int colorInt = SettingData.getWeatherWidgetColor(getContext());
        boolean isAuto = SettingData.getColorModeAuto(getContext());
        try {
            // XDROID builds get the 4x2 clock variant; all other builds use the plain clock.
            if (Utilities.IS_XDROID_LAUNCHER) {
                clockView = new LiuDigtalClock4x2(context, null);
            } else {
                clockView = new LiuDigtalClock(context);
            }
            clockView.setWeatherColorModeIsAuto(isAuto);
            clockView.updateTextColor(colorInt);
            addView(clockView);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so preference changes reach this view only
        // while it is in a window.
        PreferenceManager.getDefaultSharedPreferences(this.getContext())
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PreferenceManager.getDefaultSharedPreferences(this.getContext())
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // TextUtils.equals accepts a null key, so a null key is ignored along with every other
        // key.
        if (TextUtils.equals(key, "pref_weather_widget_color")) {
            int colorInt = SettingData.getWeatherWidgetColor(getContext());
            boolean isAuto = SettingData.getColorModeAuto(getContext());
            LiuDigtalClock clockView = this.clockView;
            if (clockView != null) {
                try {
                    clockView.setWeatherColorModeIsAuto(isAuto);
                    clockView.updateTextColor(colorInt);
                }catch (Exception igonre){
                    igonre.printStackTrace();
                }
            }
        }
    }
}
