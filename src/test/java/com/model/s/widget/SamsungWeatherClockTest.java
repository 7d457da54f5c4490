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
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class SamsungWeatherClockTest {
    @Test
    public void placedWeatherClockShowsTheStoredWeather() {
        WidgetWeatherActivity.saveWeather("{\"location\":\"Lyon\",\"temperature\":\"21\",\"code\":\"32\"}",
                WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit());
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);

        TestApps.placeWidget(launcher, LauncherKKWidgetHost.SAMSUNG_WEATHER_CLOCK);
        ShadowLooper.idleMainLooper();

        SamsungWeatherClockView widget = TestApps.find(launcher.getWorkspace().getScreenWithId(0), SamsungWeatherClockView.class);
        assertEquals("Lyon", widget.cityView.getText().toString());
        assertEquals("21", widget.temperatureView.getText().toString());
        assertTrue(widget.updateTimeView.getText().toString().startsWith(launcher.getString(R.string.weather_update_time)));
    }
}
