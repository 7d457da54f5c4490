/*
 * Places text-based widgets on an empty first page of a freshly started launcher and reads back
 * what they display. The weather widget is given stored weather before it is created, then checked
 * for its fields and for the screen a tap opens. The digital clock is checked against the current
 * time and date.
 */
package com.model.s.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.weather.widgets.CurrentWeatherWidget;
import app.widget.DigitalClockWidget2;

/**
 * The widgets whose onMeasure shrinks text until it fits a share of the container height. Legacy
 * graphics measures a line at 41 px whatever its text size, so the loops end only in a container of
 * at least 357 px (8001) or 316 px (8017): a 2x2 cell gives that on a 4x density screen, not on the
 * default 1x one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxxhdpi")
public class TextWidgetsTest {
    /**
     * Places a widget of the given host type and returns the view of the wanted class inside it. A
     * positive measured height shows that onMeasure ran and its text-fitting loop ended, which the
     * screen qualifier above makes possible.
     */
    private static <T extends OSBasicWidget> T place(Launcher launcher, int type, Class<T> kind) {
        T widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, type), kind);
        assertTrue(widget.getMeasuredHeight() > 0);
        return widget;
    }

    @Test
    public void currentWeatherShowsTheStoredWeatherAndATapOpensTheWeatherScreen() {
        Launcher launcher = TestApps.startLauncher();
        // The weather is saved before the widget is placed so that it is already stored when the
        // widget is created. High 70 and low 50 are expected to appear as the range text "H:70
        // L:50".
        WidgetWeatherActivity.saveWeather("{\"location\":\"Lyon\",\"temperature\":\"64\",\"high\":\"70\",\"low\":\"50\",\"code\":\"32\"}",
                WidgetWeatherActivity.getWeatherPrefs(launcher).edit());
        CurrentWeatherWidget widget = place(launcher, LauncherKKWidgetHost.CURRENT_WEATHER, CurrentWeatherWidget.class);

        assertEquals("Lyon", widget.locationView.getText().toString());
        assertEquals("64", widget.temperatureView.getText().toString());
        assertEquals("H:70 L:50", widget.rangeView.getText().toString());
        // The tap goes to the container, not a text view, and the started activity is read from
        // the shadow's queue of launched intents.
        widget.mWidgetContainer.performClick();
        assertEquals(WidgetWeatherActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void digitalClockTextShowsTheTimeAndDate() {
        Launcher launcher = TestApps.startLauncher();
        DigitalClockWidget2 widget = place(launcher, LauncherKKWidgetHost.DIGITAL_CLOCK_TEXT, DigitalClockWidget2.class);

        // The pattern allows one or two hour digits, so "9:05" and "21:05" both pass whatever
        // clock format the device uses.
        assertTrue(widget.timeView.getText().toString().matches("\\d{1,2}:\\d{2}"));
        // The expected text is built at run time with the same pattern and default locale: day
        // name, month name and day of month, with no year.
        assertEquals(new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date()), widget.dateView.getText().toString());
    }
}
