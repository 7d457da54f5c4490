/*
 * Checks the sidebar's flip widget, which pages between the weather and calendar blocks named in
 * the sidebar config preference. Weather JSON stored in preferences must appear in the weather
 * block. Scrolling to the second page must show today's cell highlighted in the calendar block.
 * Measure, layout and scrolling are all driven by hand, because the test has no real frame loop.
 */
package app.sidebar2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.model.s.slidingmenu.lib.SlidingMenu;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SidebarFlipWidgetTest {
    @Test
    public void sidebarShowsStoredWeatherAndTodayOnFlipPages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The config is a semicolon-separated list, so this yields two flip pages.
        app.getSharedPreferences("sidebar_pref_name", Context.MODE_PRIVATE).edit()
                .putString("sidebar_list_cfg", "weather;calendar").commit();
        app.getSharedPreferences("weather_widget_prefs", Context.MODE_PRIVATE).edit()
                .putString("weather_data", "{\"location\":\"Oslo\",\"temperature\":\"12\",\"high\":\"14\",\"low\":\"8\",\"state\":\"Cloudy\",\"code\":\"26\"}").commit();
        Launcher launcher = TestApps.startLauncher();
        SlidingMenu menu = launcher.mSlidingMenu;
        TestApps.swipeSidebarOpenFromLeftEdge(menu);

        SidebarLayoutCustom sidebar = launcher.mSidebarFragment.sidebarLayout;
        TestApps.awaitCondition(() -> sidebar.contentLoaded);
        FlipWidget flip = TestApps.find(sidebar, FlipWidget.class);
        assertEquals(2, flip.widgets.size());
        LoadWallpaperBlock weather = flip.findViewById(R.id.weather_content);
        // The stored "12" is shown with a degree sign added. The view is filled asynchronously,
        // hence the wait.
        TestApps.awaitCondition(() -> "12°".contentEquals(weather.temperatureView.getText()));
        assertEquals("Oslo", weather.cityView.getText().toString());

        // The width is exact at 1000 px and the height is unspecified, so the flip widget takes
        // its natural height before layout.
        flip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flip.layout(0, 0, 1000, flip.getMeasuredHeight());
        flip.recyclerView.scrollToPosition(1);
        // A second measure and layout after the scroll binds the calendar page so its views can be
        // found.
        flip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flip.layout(0, 0, 1000, flip.getMeasuredHeight());
        CalendarView calendar = flip.findViewById(R.id.calendar_content);
        // Built by concatenating an int, so there is no zero padding: the 7th of the month gives
        // "7". This matches the strings held in calendar.days.
        String today = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        RecyclerView days = calendar.dayRecycler;
        // Finds the adapter position of today's label in days, then the bound cell at that
        // position.
        TextView cell = days.findViewHolderForAdapterPosition(calendar.days.indexOf(today)).itemView.findViewById(R.id.calendar_day_text);
        assertEquals(today, cell.getText().toString());
        // -1 is 0xFFFFFFFF, opaque white, the colour given to today's cell.
        assertEquals(-1, cell.getCurrentTextColor());
    }
}
