package app.sidebar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SidebarFlipWidgetTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private static FlipWidget findFlip(View view) {
        if (view instanceof FlipWidget) return (FlipWidget) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FlipWidget found = findFlip(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sidebarShowsStoredWeatherAndTodayOnFlipPages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sidebar_pref_name", Context.MODE_PRIVATE).edit()
                .putString("sidebar_list_cfg", "weather;calendar").commit();
        app.getSharedPreferences("weather_widget_prefs", Context.MODE_PRIVATE).edit()
                .putString("weather_data", "{\"location\":\"Oslo\",\"temperature\":\"12\",\"high\":\"14\",\"low\":\"8\",\"state\":\"Cloudy\",\"code\":\"26\"}").commit();
        Launcher launcher = TestApps.startLauncher();
        SlidingMenu menu = launcher.mSlidingMenu;

        long t = SystemClock.uptimeMillis();
        float y = menu.getHeight() / 2f;
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int i = 1; i <= 10; i++) {
            menu.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 2 + i * 60, y, 0));
        }
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 602, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        SidebarLayoutCustom sidebar = launcher.mSidebarFragment.sidebarLayout;
        await(() -> sidebar.contentLoaded);
        FlipWidget flip = findFlip(sidebar);
        assertEquals(2, flip.widgets.size());
        LoadWallpaperBlock weather = flip.findViewById(R.id.weather_content);
        await(() -> "12°".contentEquals(weather.temperatureView.getText()));
        assertEquals("Oslo", weather.cityView.getText().toString());

        flip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flip.layout(0, 0, 1000, flip.getMeasuredHeight());
        flip.recyclerView.scrollToPosition(1);
        flip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flip.layout(0, 0, 1000, flip.getMeasuredHeight());
        CalendarView calendar = flip.findViewById(R.id.calendar_content);
        String today = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        RecyclerView days = calendar.dayRecycler;
        TextView cell = days.findViewHolderForAdapterPosition(calendar.days.indexOf(today)).itemView.findViewById(R.id.calendar_day_text);
        assertEquals(today, cell.getText().toString());
        assertEquals(-1, cell.getCurrentTextColor());
    }
}
