/*
 * A weather-clock-calendar card whose layout is picked from the theme package name stored in
 * settings. That name is read through a separately supplied theme context.
 */
package app.weather.widgets;

import android.content.Context;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s.widget.weather.CardWeatherClockCalendar1;
import com.model.s10.launcher.R;

public final class ThemedWeatherClockCalendar extends CardWeatherClockCalendar1 {
    public final Context themeContext;

    public ThemedWeatherClockCalendar(Context context, Context themeContext) {
        super(context, null);
        this.themeContext = themeContext;
    }

    @Override
    public final int getLayoutResourcesID() {
        // Each known theme package maps to one of four card layouts. The default launcher theme
        // and any unknown name both get card_weather_clock_calendar_3.
        String styleName = SettingData.getThemePackageName(themeContext);
        int resID = R.layout.card_weather_clock_calendar_3;
        switch (styleName) {
            case "com.model.s10.launcher.ios":
                resID = R.layout.card_weather_clock_calendar_3;
                break;
            case "com.welrovan.theme.Black & white":
                resID = R.layout.card_weather_clock_calendar_1;
                break;
            case "com.welrovan.theme.Black & color":
                resID = R.layout.card_weather_clock_calendar_4;
                break;
            case "com.welrovan.theme.Black & purple gradient":
                resID = R.layout.card_weather_clock_calendar_2;
                break;
            default:
                resID = R.layout.card_weather_clock_calendar_3;
        }

        return resID;
    }
}
