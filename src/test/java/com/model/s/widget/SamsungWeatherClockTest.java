package com.model.s.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SamsungWeatherClockTest {
    @Test
    public void placedWeatherClockShowsTheStoredWeather() {
        WidgetWeatherActivity.saveWeather("{\"location\":\"Lyon\",\"temperature\":\"21\",\"code\":\"32\"}",
                WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit());
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);

        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        ListView list = TestApps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        int row = new LauncherKKWidgetHost().getWidgetTypes().indexOf(LauncherKKWidgetHost.findType(LauncherKKWidgetHost.SAMSUNG_WEATHER_CLOCK));
        list.performItemClick(list.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();

        SamsungWeatherClockView widget = TestApps.find(launcher.getWorkspace().getScreenWithId(0), SamsungWeatherClockView.class);
        assertEquals("Lyon", widget.cityView.getText().toString());
        assertEquals("21", widget.temperatureView.getText().toString());
        assertTrue(widget.updateTimeView.getText().toString().startsWith(launcher.getString(R.string.weather_update_time)));
    }
}
