/*
 * Stores a weather record in the weather preferences before the launcher starts, then places the
 * weather clock widget. Its city and temperature views must show the stored location and
 * temperature, and its update time line must begin with the weather_update_time label.
 */
package com.model.s.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class SamsungWeatherClockTest {
    @Test
    public void placedWeatherClockShowsTheStoredWeather() {
        // The record is saved before the launcher starts, so it is already stored when the widget
        // is first built.
        WidgetWeatherActivity.saveWeather("{\"location\":\"Lyon\",\"temperature\":\"21\",\"code\":\"32\"}",
                WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit());
        Launcher launcher = TestApps.startLauncher();
        SamsungWeatherClockView widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.SAMSUNG_WEATHER_CLOCK), SamsungWeatherClockView.class);
        assertEquals("Lyon", widget.cityView.getText().toString());
        assertEquals("21", widget.temperatureView.getText().toString());
        assertTrue(widget.updateTimeView.getText().toString().startsWith(launcher.getString(R.string.weather_update_time)));
    }
}
