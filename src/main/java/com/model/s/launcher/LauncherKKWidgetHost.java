package com.model.s.launcher;

import android.content.Context;
import android.widget.FrameLayout;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

import app.weather.widgets.CurrentWeatherWidget;
import app.weather.widgets.WeatherClockHostView;
import app.weather.widgets.WeeklyWeatherWidget;
import app.widget.PhotoWidget;
import app.widget.NotifyControlWidget;
import app.widget.SwitchIosWidget;
import battery.widget.BatteryWidget;

/** Makes the launcher's own widgets; a desktop item names its widget by type in its widget id. */
public class LauncherKKWidgetHost {
    public static final int CURRENT_WEATHER = 8001;
    public static final int WEEKLY_WEATHER = 8002;
    public static final int WEATHER_CLOCK = 8003;
    public static final int PHOTO = 8004;
    public static final int BATTERY = 8101;
    public static final int NOTIFY_CONTROL = 8102;
    public static final int SWITCH = 8103;
    public static final int CALENDAR = 8011;
    public static final int CALENDAR_EVENTS = 8012;
    public static final int PARALLAX_WALLPAPER = 8013;
    public static final int SAMSUNG_WEATHER_CLOCK = 8014;
    public static final int CARTON_WEATHER = 8015;
    public static final int SEARCH_BAR = 8081;

    /** A widget the picker offers: its type, name and size in cells. */
    public static final class WidgetType {
        public final int type;
        public final int titleRes;
        public final int spanX;
        public final int spanY;

        WidgetType(int type, int titleRes, int spanX, int spanY) {
            this.type = type;
            this.titleRes = titleRes;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }

    private static final List<WidgetType> TYPES = new ArrayList<>();
    static {
        TYPES.add(new WidgetType(CURRENT_WEATHER, R.string.widget_current_weather, 2, 2));
        TYPES.add(new WidgetType(WEEKLY_WEATHER, R.string.widget_weekly_weather, 4, 4));
        TYPES.add(new WidgetType(WEATHER_CLOCK, R.string.widget_weather_clock, 4, 2));
        TYPES.add(new WidgetType(PHOTO, R.string.widget_photo, 2, 2));
        TYPES.add(new WidgetType(BATTERY, R.string.widget_battery, 2, 2));
        TYPES.add(new WidgetType(NOTIFY_CONTROL, R.string.widget_notify_control, 4, 1));
        TYPES.add(new WidgetType(SWITCH, R.string.switch_widget, 4, 2));
        TYPES.add(new WidgetType(CALENDAR, R.string.os_calendar, 4, 2));
        TYPES.add(new WidgetType(CALENDAR_EVENTS, R.string.widget_calendar_events, 2, 2));
        TYPES.add(new WidgetType(PARALLAX_WALLPAPER, R.string.parallax_wallpaper_title, 4, 2));
        TYPES.add(new WidgetType(SAMSUNG_WEATHER_CLOCK, R.string.widget_samsung_weather_clock, 4, 2));
        TYPES.add(new WidgetType(CARTON_WEATHER, R.string.widget_carton_weather, 2, 2));
        TYPES.add(new WidgetType(SEARCH_BAR, R.string.widget_search_bar, 4, 1));
    }

    public List<WidgetType> getWidgetTypes() {
        return TYPES;
    }

    public static WidgetType findType(int type) {
        for (WidgetType t : TYPES) {
            if (t.type == type) return t;
        }
        return null;
    }

    /** The view of a widget of this type, or null for a type the launcher does not make. */
    public FrameLayout createView(Context context, int type, LauncherAppWidgetInfo info, int appWidgetId) {
        if (type == CURRENT_WEATHER) return new CurrentWeatherWidget(context);
        if (type == WEEKLY_WEATHER) return new WeeklyWeatherWidget(context);
        if (type == WEATHER_CLOCK) return new WeatherClockHostView(context);
        if (type == PHOTO) return new PhotoWidget(context, info != null ? info.id : appWidgetId);
        if (type == BATTERY) return new BatteryWidget(context);
        if (type == NOTIFY_CONTROL) return new NotifyControlWidget(context);
        if (type == SWITCH) return new SwitchIosWidget(context);
        if (type == CALENDAR) return new app.widget.CalendarWidget(context);
        if (type == CALENDAR_EVENTS) return new app.widget.CalendarWidget2(context);
        if (type == PARALLAX_WALLPAPER) return new app.widget.ClockWallpaperHostView(context, 0);
        if (type == SAMSUNG_WEATHER_CLOCK) return new app.widget.ClockWallpaperHostView(context, 1);
        if (type == CARTON_WEATHER) return new app.weather.widgets.CartonWeatherWidget(context);
        if (type == SEARCH_BAR) return new search.widget.SearchBarWidget(context);
        return null;
    }
}
