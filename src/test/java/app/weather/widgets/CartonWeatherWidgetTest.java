package app.weather.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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
public class CartonWeatherWidgetTest {
    @Test
    public void placedCartonWeatherShowsTheStoredWeather() {
        WidgetWeatherActivity.saveWeather("{\"location\":\"Lyon\",\"temperature\":\"21\",\"code\":\"32\"}",
                WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit());
        Launcher launcher = TestApps.startLauncher();
        CartonWeatherWidget widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.CARTON_WEATHER), CartonWeatherWidget.class);
        View card = widget.weatherView;
        assertEquals("Lyon", ((TextView) card.findViewById(R.id.weather_city)).getText().toString());
        assertEquals("21\u00b0", ((TextView) card.findViewById(R.id.temperature)).getText().toString());
    }
}
