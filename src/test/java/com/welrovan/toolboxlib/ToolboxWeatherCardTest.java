/*
 * Checks the toolbox weather card. It must read the JSON stored under weather_data in the weather
 * preferences and show its location and high/low, and tapping the card must open
 * WidgetWeatherActivity.
 */
package com.welrovan.toolboxlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolboxWeatherCardTest {
    @Test
    public void toolboxShowsTheStoredWeatherAndOpensWeatherOnTap() {
        WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("weather_data", "{\"location\":\"Paris\",\"temperature\":\"20\",\"high\":\"25\","
                        + "\"low\":\"12\",\"state\":\"Sunny\",\"code\":\"32\"}").commit();
        ToolboxActivity activity = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        // Idling lets the card bind the stored data before its labels are read.
        ShadowLooper.idleMainLooper();

        assertEquals("Paris", ((TextView) activity.findViewById(R.id.location_tv)).getText().toString());
        // A high of 25 and a low of 12 are shown as 25/12.
        assertEquals("25/12", ((TextView) activity.findViewById(R.id.temp_range_tv)).getText().toString());
        // Only the degree suffix of the first hourly temperature is checked, not its value.
        assertEquals(true, ((TextView) activity.findViewById(R.id.daily_hour_1_temp)).getText().toString().endsWith("°"));
        activity.findViewById(R.id.toolbox_weather_view).performClick();
        assertEquals(WidgetWeatherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
