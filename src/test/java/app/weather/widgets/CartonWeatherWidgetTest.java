/*
 * Checks the carton weather widget and the weather clock placed on the launcher workspace. Tapping
 * each one opens its screen. After a place is saved, both widgets show the city and temperature
 * once the weather-update broadcast arrives. With the °C box ticked, a Fahrenheit reading from a
 * local HTTP server is converted before display. The second test checks the icon for the code 3200
 * case.
 */
package app.weather.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.AlarmClock;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import hotdataserver.HotDataServer;


@RunWith(RobolectricTestRunner.class)
public class CartonWeatherWidgetTest {
    /**
     * Gives the local HTTP server a fresh folder of response files that is removed after each
     * test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Test
    public void placedCartonWeatherAndWeatherClockOpenTheirScreensOnATapAndShowASavedPlaceAtOnceInTheTickedUnit() throws Exception {
        Launcher launcher = TestApps.startLauncher();
        // Placed on an empty first page; the widget class is then found inside the returned host
        // view.
        CartonWeatherWidget widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.CARTON_WEATHER), CartonWeatherWidget.class);
        // The clock's position is not returned, so it is looked up in the workspace after idling.
        TestApps.placeWidget(launcher, LauncherKKWidgetHost.WEATHER_CLOCK);
        TestApps.idle();
        LiuDigtalClock clock = TestApps.find(launcher.getWorkspace(), LiuDigtalClock.class);
        TextView city = widget.weatherView.findViewById(R.id.weather_city);
        // With no saved place, the city label shows the prompt string.
        assertEquals(launcher.getString(R.string.click_to_set_location), city.getText().toString());

        widget.weatherView.performClick();
        // The captured intent is kept and used later to build the weather screen itself.
        Intent weatherScreen = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WidgetWeatherActivity.class.getName(), weatherScreen.getComponent().getClassName());
        clock.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());

        // what the weather screen does when a place is saved
        WidgetWeatherActivity.saveWeather("{\"location\":\"Lyon\",\"temperature\":\"21\",\"code\":\"32\"}", WidgetWeatherActivity.getWeatherPrefs(launcher).edit());
        // setPackage limits the update broadcast to this app; the widgets refresh on receiving it
        // once the looper idles.
        launcher.sendBroadcast(new Intent(WidgetWeatherActivity.ACTION_WEATHER_UPDATE).setPackage(launcher.getPackageName()));
        TestApps.idle();
        assertEquals("Lyon", city.getText().toString());
        // Both widgets append a degree sign to the saved temperature.
        assertEquals("21\u00b0", ((TextView) widget.weatherView.findViewById(R.id.temperature)).getText().toString());
        assertEquals("21\u00b0", clock.temperatureTv.getText().toString());

        // another place saved on the weather screen with °C ticked: 22.8 °F from the weather server shows as -5°
        Files.write(new File(data.getRoot(), "Bergen.json").toPath(), "{\"forecasts\":[{\"temperature\":\"22.8\",\"code\":\"26\"}]}".getBytes("UTF-8"));
        HttpServer server = HotDataServer.start(0, data.getRoot());
        try {
            // Points weather lookups at the local server; the bound port is read back from the
            // server's address.
            WidgetWeatherActivity.getWeatherPrefs(launcher).edit().putString("weather_server", "http://localhost:" + server.getAddress().getPort()).commit();
            // The form is the first child of the activity's content view.
            ViewGroup form = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(WidgetWeatherActivity.class, weatherScreen).setup().get().findViewById(android.R.id.content)).getChildAt(0);
            TestApps.find(form, EditText.class).setText("Bergen");
            // Clicking the first check box ticks it, switching the display to °C.
            TestApps.find(form, CheckBox.class).performClick();
            // The last child of the form is the control that saves the place.
            form.getChildAt(form.getChildCount() - 1).performClick();
            // The fetch and save happen asynchronously, so the test waits until the city label
            // changes.
            TestApps.awaitCondition(() -> "Bergen".equals(city.getText().toString()));
            // (22.8 − 32) × 5 / 9 = −5.11, which is displayed as "-5°".
            assertEquals("-5\u00b0", ((TextView) widget.weatherView.findViewById(R.id.temperature)).getText().toString());
            assertEquals("-5\u00b0", clock.temperatureTv.getText().toString());
        } finally {
            // Runs in finally, so the server stops even when an assertion fails; 0 means no wait
            // for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void aPlaceWithTheNotAvailableWeatherCodeShowsTheUnknownIcon() {
        Launcher launcher = TestApps.startLauncher();
        CartonWeatherWidget widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.CARTON_WEATHER), CartonWeatherWidget.class);
        WidgetWeatherActivity.saveWeather("{\"location\":\"Lyon\",\"temperature\":\"21\",\"code\":\"3200\"}", WidgetWeatherActivity.getWeatherPrefs(launcher).edit());
        launcher.sendBroadcast(new Intent(WidgetWeatherActivity.ACTION_WEATHER_UPDATE).setPackage(launcher.getPackageName()));
        TestApps.idle();
        assertEquals("Lyon", ((TextView) widget.weatherView.findViewById(R.id.weather_city)).getText().toString());
        ImageView icon = widget.weatherView.findViewById(R.id.weather_icon);
        // The shadow records which resource id the icon drawable was created from.
        assertEquals(R.drawable.weather_unknow, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
