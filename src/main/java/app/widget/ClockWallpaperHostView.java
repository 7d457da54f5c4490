/*
 * Launcher widget host whose content is chosen once, in the constructor, by the int argument. A
 * value of 1 adds a weather-clock view whose text and icons are tinted with the saved
 * weather-widget color. Any other value adds a parallax wallpaper display that fills the host. An
 * exception in either branch is printed and leaves the host without a child.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.model.s.launcher.LauncherKKWidgetHostView;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.widget.ParallaxWallpaperDisplayWidgetView;
import com.model.s.widget.SamsungWeatherClockView;
import com.model.s10.launcher.R;

public final class ClockWallpaperHostView extends LauncherKKWidgetHostView {
    public ClockWallpaperHostView(Context context, int mTitle) {
        super(context, null);
        switch (mTitle) {
            case 1:
                int color =
                        SettingData.getWeatherWidgetColor(getContext());
                try {
                    SamsungWeatherClockView lw = (SamsungWeatherClockView)
                            LayoutInflater.from(context).inflate(R.layout.layout_samsung_weather_clock, this, false);
                    lw.temperatureView.setTextColor(color);
                    lw.updateTimeView.setTextColor(color);
                    lw.cityView.setTextColor(color);
                    lw.refreshIcon.setColorFilter(color);
                    lw.weatherIcon.setColorFilter(color);
                    lw.locationIcon.setColorFilter(color);
                    addView(lw);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                SettingData.getWeatherWidgetColor(getContext());
                try {
                    ParallaxWallpaperDisplayWidgetView pf = (ParallaxWallpaperDisplayWidgetView)
                            LayoutInflater.from(context).inflate(R.layout.app_custom_paralaxy_wallpaper_display_widget, this, false);
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the wallpaper view fills the
                    // host, and the host matches its parent's width and wraps its height.
                    addView(pf, new FrameLayout.LayoutParams(-1, -1));
                    setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }

    }
}
