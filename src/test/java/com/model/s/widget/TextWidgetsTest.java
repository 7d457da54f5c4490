package com.model.s.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.weather.widgets.CurrentWeatherWidget;
import app.widget.DigitalClockWidget2;
import tasks.BackgroundTaskRunner;
import weatherserver.WeatherServer;

/**
 * The widgets whose onMeasure shrinks text until it fits a share of the container height. Legacy
 * graphics measures a line at 41 px whatever its text size, so the loops end only in a container of
 * at least 357 px (8001) or 316 px (8017): a 2x2 cell gives that on a 4x density screen, not on the
 * default 1x one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxxhdpi")
public class TextWidgetsTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private static <T extends OSBasicWidget> T place(Launcher launcher, int type, Class<T> kind) {
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        TestApps.placeWidget(launcher, type);
        TestApps.idle();
        T widget = TestApps.find(launcher.getWorkspace().getScreenWithId(0), kind);
        assertTrue(widget.getMeasuredHeight() > 0);
        return widget;
    }

    @Test
    public void currentWeatherAsksForALocationThenShowsTheSavedOne() throws Exception {
        Files.write(new File(data.getRoot(), "Lyon.json").toPath(),
                "{\"forecasts\":[{\"day\":\"Mon\",\"low\":\"50\",\"high\":\"70\",\"code\":\"32\",\"state\":\"Sunny\",\"temperature\":\"64\"}]}".getBytes("UTF-8"));
        HttpServer server = WeatherServer.start(0, data.getRoot());
        try {
            Launcher launcher = TestApps.startLauncher();
            WidgetWeatherActivity.getWeatherPrefs(launcher).edit()
                    .putString("weather_server", "http://localhost:" + server.getAddress().getPort()).commit();
            CurrentWeatherWidget widget = place(launcher, LauncherKKWidgetHost.CURRENT_WEATHER, CurrentWeatherWidget.class);
            assertEquals("Tap to set location", widget.locationView.getText().toString());

            widget.mWidgetContainer.performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, intent).setup().get();
            ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            TestApps.find(form, EditText.class).setText("Lyon");
            form.getChildAt(form.getChildCount() - 1).performClick();
            CountDownLatch done = new CountDownLatch(1);
            BackgroundTaskRunner.execute(done::countDown);
            done.await(20, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();

            assertEquals("Lyon", widget.locationView.getText().toString());
            assertEquals("64", widget.temperatureView.getText().toString());
            assertEquals("H:70 L:50", widget.rangeView.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void digitalClockTextShowsTheTimeAndDate() {
        Launcher launcher = TestApps.startLauncher();
        DigitalClockWidget2 widget = place(launcher, LauncherKKWidgetHost.DIGITAL_CLOCK_TEXT, DigitalClockWidget2.class);

        assertTrue(widget.timeView.getText().toString().matches("\\d{1,2}:\\d{2}"));
        assertEquals(new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date()), widget.dateView.getText().toString());
    }
}
