package app.weather.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.TextView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class CartonWeatherWidgetTest {
    @Test
    public void placedCartonWeatherAndWeatherClockOpenTheirScreensOnATapAndShowASavedPlaceAtOnce() {
        Launcher launcher = TestApps.startLauncher();
        CartonWeatherWidget widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.CARTON_WEATHER), CartonWeatherWidget.class);
        TestApps.placeWidget(launcher, LauncherKKWidgetHost.WEATHER_CLOCK);
        TestApps.idle();
        LiuDigtalClock clock = TestApps.find(launcher.getWorkspace(), LiuDigtalClock.class);
        TextView city = widget.weatherView.findViewById(R.id.weather_city);
        assertEquals(launcher.getString(R.string.click_to_set_location), city.getText().toString());

        widget.weatherView.performClick();
        assertEquals(WidgetWeatherActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        clock.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());

        // what the weather screen does when a place is saved
        WidgetWeatherActivity.saveWeather("{\"location\":\"Lyon\",\"temperature\":\"21\",\"code\":\"32\"}", WidgetWeatherActivity.getWeatherPrefs(launcher).edit());
        launcher.sendBroadcast(new Intent(WidgetWeatherActivity.ACTION_WEATHER_UPDATE).setPackage(launcher.getPackageName()));
        TestApps.idle();
        assertEquals("Lyon", city.getText().toString());
        assertEquals("21\u00b0", ((TextView) widget.weatherView.findViewById(R.id.temperature)).getText().toString());
        assertEquals("21\u00b0", clock.temperatureTv.getText().toString());
    }
}
