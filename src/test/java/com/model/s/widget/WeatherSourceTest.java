/*
 * Runs a local HTTP server that serves forecast files from a temporary folder and points the
 * weather preferences at it. The test then saves a location through the weather screen that the
 * clock widget opens and checks what reaches storage and the placed widgets. When the server has
 * no file for the location, the stored weather and its update time must stay as they were. Every
 * server start is paired with a stop in a finally block, so a failed assertion does not leave the
 * port open.
 */
package com.model.s.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.WidgetWeatherActivity;

import app.weather.widgets.WeeklyWeatherWidget;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import tasks.BackgroundTaskRunner;
import hotdataserver.HotDataServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherSourceTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Returns the clock view inside a fresh widget placed on an empty first page; it is called
     * again later to read stored state anew.
     */
    private SamsungWeatherClockView placeWeatherClock(Launcher launcher) {
        return TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.SAMSUNG_WEATHER_CLOCK), SamsungWeatherClockView.class);
    }

    /**
     * Drives the weather screen the way a user would. A tap on the widget's temperature starts the
     * screen, the location is typed into the form's only EditText, and the form's last child is
     * clicked as the save control.
     */
    private void saveLocationOnWeatherScreen(Launcher launcher, SamsungWeatherClockView widget, String location) throws Exception {
        widget.temperatureView.performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TestApps.find(form, EditText.class).setText(location);
        form.getChildAt(form.getChildCount() - 1).performClick();
        CountDownLatch done = new CountDownLatch(1);
        // A countdown task is queued on the same BackgroundTaskRunner after the save click. The
        // wait of up to 20 seconds relies on the fetch started by the save finishing before that
        // task runs.
        BackgroundTaskRunner.execute(done::countDown);
        done.await(20, TimeUnit.SECONDS);
        // Runs results posted back to the main thread so the widgets show the new weather before
        // the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savedLocationFetchesTheForecastFromTheWeatherServerAndThePlacedWidgetsShowIt() throws Exception {
        // Builds five identical forecast days, adding a comma before every entry except Mon. The
        // result is {"forecasts":[{Mon...},{Tue...},...,{Fri...}]}.
        StringBuilder days = new StringBuilder("{\"forecasts\":[");
        for (String day : new String[]{"Mon", "Tue", "Wed", "Thu", "Fri"}) {
            days.append(day.equals("Mon") ? "" : ",").append("{\"day\":\"").append(day)
                    .append("\",\"low\":\"50\",\"high\":\"70\",\"code\":\"32\",\"state\":\"Sunny\",\"temperature\":\"64\"}");
        }
        // The file is named after the location the test later saves, Lyon, so the server has a
        // forecast for exactly that place.
        Files.write(new File(data.getRoot(), "Lyon.json").toPath(), days.append("]}").toString().getBytes("UTF-8"));
        // Port 0 lets the system pick a free port; the actual one is read back from the server's
        // address for the preference URL.
        HttpServer server = HotDataServer.start(0, data.getRoot());
        try {
            Launcher launcher = TestApps.startLauncher();
            SharedPreferences prefs = WidgetWeatherActivity.getWeatherPrefs(launcher);
            prefs.edit().putString("weather_server", "http://localhost:" + server.getAddress().getPort()).commit();
            SamsungWeatherClockView widget = placeWeatherClock(launcher);
            // A second screen with id 1 is created and shown so that placeWidget puts the weekly
            // widget there rather than beside the clock.
            launcher.getWorkspace().insertNewWorkspaceScreen(1);
            launcher.getWorkspace().snapToPageImmediately(1);
            TestApps.placeWidget(launcher, LauncherKKWidgetHost.WEEKLY_WEATHER);
            ShadowLooper.idleMainLooper();
            WeeklyWeatherWidget weekly = TestApps.find(launcher.getWorkspace().getScreenWithId(1), WeeklyWeatherWidget.class);

            saveLocationOnWeatherScreen(launcher, widget, "Lyon");

            // Every day carries the same state, high and temperature, so these top-level values
            // match whichever day supplies them. The array length shows that all five days were
            // kept.
            JSONObject stored = new JSONObject(WidgetWeatherActivity.getWeatherData(launcher));
            assertEquals("Sunny", stored.getString("state"));
            assertEquals("70", stored.getString("high"));
            assertEquals("Lyon", widget.cityView.getText().toString());
            assertEquals("64", widget.temperatureView.getText().toString());
            assertEquals(5, stored.getJSONArray("forecasts").length());
            // Index 4 is the fifth day, Fri; its high is expected with the unit appended, so "70"
            // from the file shows as "70°F".
            assertEquals("Fri", weekly.dayViews.get(4).dayView.getText().toString());
            assertEquals("70°F", weekly.dayViews.get(4).highView.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void placeTheWeatherServerDoesNotKnowLeavesTheStoredWeather() throws Exception {
        // The data folder is left empty, so the server has no forecast for the location saved
        // below.
        HttpServer server = HotDataServer.start(0, data.getRoot());
        try {
            Launcher launcher = TestApps.startLauncher();
            SharedPreferences prefs = WidgetWeatherActivity.getWeatherPrefs(launcher);
            WidgetWeatherActivity.saveWeather("{\"location\":\"Paris\",\"temperature\":\"12\",\"code\":\"28\"}", prefs.edit());
            // The update time is read before the failed fetch so the end of the test can show that
            // nothing rewrote the stored weather.
            long updated = WidgetWeatherActivity.getUpdateTime(prefs);
            prefs.edit().putString("weather_server", "http://localhost:" + server.getAddress().getPort()).commit();
            SamsungWeatherClockView widget = placeWeatherClock(launcher);

            saveLocationOnWeatherScreen(launcher, widget, "Lyon");

            // A newly placed widget reads the weather from storage, so seeing Paris here shows the
            // stored data itself was kept, not only the old view.
            widget = placeWeatherClock(launcher);
            assertEquals("Paris", widget.cityView.getText().toString());
            assertEquals("12", widget.temperatureView.getText().toString());
            assertEquals(updated, WidgetWeatherActivity.getUpdateTime(prefs));
        } finally {
            server.stop(0);
        }
    }
}
