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
import app.clock.widget.ClockWidgetIos;
import app.clock.widget.ClockWidgetIos4x2;
import app.clock.widget.ClockWidgetIos4x4;
import app.widget.DigitalClock4x2Widget;
import app.widget.DigitalClockWidget;
import com.model.s.widget.clock.ClockDateView;
import com.model.s.widget.clock.ClockView;

/** Makes the launcher's own widgets; a desktop item names its widget by type in its widget id. */
public class LauncherKKWidgetHost {
    public static final int CURRENT_WEATHER = 8001;
    public static final int WEEKLY_WEATHER = 8002;
    public static final int WEATHER_CLOCK = 8003;
    public static final int PHOTO = 8004;
    public static final int PHOTO_RANDOM = 8105;
    public static final int BATTERY = 8101;
    public static final int NOTIFY_CONTROL = 8102;
    public static final int SWITCH = 8103;
    public static final int IOS_CLOCK = 8005;
    public static final int CLOCK_DATE = 8006;
    public static final int IOS_CLOCK_4X2 = 8007;
    public static final int IOS_CLOCK_4X4 = 8008;
    public static final int DIGITAL_CLOCK = 8009;
    public static final int DIGITAL_CLOCK_4X2 = 8010;
    public static final int ANALOG_CLOCK = 8090;
    public static final int FLIP = 8104;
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
        TYPES.add(new WidgetType(ANALOG_CLOCK, R.string.widget_analog_clock, 2, 2));
        TYPES.add(new WidgetType(IOS_CLOCK, R.string.widget_ios_clock, 2, 2));
        TYPES.add(new WidgetType(CLOCK_DATE, R.string.widget_clock_date, 4, 1));
        TYPES.add(new WidgetType(IOS_CLOCK_4X2, R.string.widget_ios_clock_4x2, 4, 2));
        TYPES.add(new WidgetType(IOS_CLOCK_4X4, R.string.widget_ios_clock_4x4, 4, 4));
        TYPES.add(new WidgetType(DIGITAL_CLOCK, R.string.digital_clock, 2, 2));
        TYPES.add(new WidgetType(DIGITAL_CLOCK_4X2, R.string.widget_digital_clock_4x2, 4, 2));
        TYPES.add(new WidgetType(CALENDAR, R.string.os_calendar, 4, 2));
        TYPES.add(new WidgetType(CALENDAR_EVENTS, R.string.widget_calendar_events, 2, 2));
        TYPES.add(new WidgetType(PARALLAX_WALLPAPER, R.string.parallax_wallpaper_title, 4, 2));
        TYPES.add(new WidgetType(SAMSUNG_WEATHER_CLOCK, R.string.widget_samsung_weather_clock, 4, 2));
        TYPES.add(new WidgetType(CARTON_WEATHER, R.string.widget_carton_weather, 2, 2));
        TYPES.add(new WidgetType(SEARCH_BAR, R.string.widget_search_bar, 4, 1));
        TYPES.add(new WidgetType(FLIP, R.string.widget_flip, 2, 2));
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
        if (type == PHOTO_RANDOM) return new app.widget.PhotoRandomWidget(context, info != null ? (int) info.id : appWidgetId);
        if (type == BATTERY) return new BatteryWidget(context);
        if (type == NOTIFY_CONTROL) return new NotifyControlWidget(context);
        if (type == SWITCH) return new SwitchIosWidget(context);
        if (type == ANALOG_CLOCK) return new ClockView(context, null);
        if (type == IOS_CLOCK) return new ClockWidgetIos(context);
        if (type == CLOCK_DATE) return new ClockDateView(context, null);
        if (type == IOS_CLOCK_4X2) return new ClockWidgetIos4x2(context);
        if (type == IOS_CLOCK_4X4) return new ClockWidgetIos4x4(context);
        if (type == DIGITAL_CLOCK) return new DigitalClockWidget(context);
        if (type == DIGITAL_CLOCK_4X2) return new DigitalClock4x2Widget(context);
        if (type == CALENDAR) return new app.widget.CalendarWidget(context);
        if (type == CALENDAR_EVENTS) return new app.widget.CalendarWidget2(context);
        if (type == PARALLAX_WALLPAPER) return new app.widget.ClockWallpaperHostView(context, 0);
        if (type == SAMSUNG_WEATHER_CLOCK) return new app.widget.ClockWallpaperHostView(context, 1);
        if (type == CARTON_WEATHER) return new app.weather.widgets.CartonWeatherWidget(context);
        if (type == SEARCH_BAR) return new search.widget.SearchBarWidget(context);
        if (type == FLIP) return new com.model.widget.flip.FlipWidgetView(context, info != null ? (int) info.id : appWidgetId, 0);
        if (type == DIGITAL_CLOCK_4X4) return new app.widget.DigitalClock4x4Widget(context);
        if (type == DIGITAL_CLOCK_TEXT) return new app.widget.DigitalClockWidget2(context);
        if (type == PHOTO_FRAME) return new app.widget.DalnoRioFrameView(context, info != null ? (int) info.id : appWidgetId);
        if (type == FREE_STYLE) return new com.model.s.widget.FreeStyleWrapView(context, info != null ? (int) info.id : appWidgetId, 1);
        return null;
    }

    static {
        TYPES.add(new WidgetType(PHOTO_RANDOM, R.string.photo_random_widget, 2, 2));
    }

    public static final int DIGITAL_CLOCK_4X4 = 8016;
    public static final int DIGITAL_CLOCK_TEXT = 8017;

    static {
        TYPES.add(new WidgetType(DIGITAL_CLOCK_4X4, R.string.widget_digital_clock_4x4, 4, 4));
        TYPES.add(new WidgetType(DIGITAL_CLOCK_TEXT, R.string.widget_digital_clock_text, 2, 2));
    }

    public static final int PHOTO_FRAME = 8030;

    static {
        TYPES.add(new WidgetType(PHOTO_FRAME, R.string.widget_photo_frame, 4, 2));
    }

    public static final int FREE_STYLE = 8091;

    static {
        TYPES.add(new WidgetType(FREE_STYLE, R.string.widget_free_style, 4, 4));
    }
}
