/*
 * Checks that a newly placed 4×4 digital clock shows the current minute and weekday, using the
 * same date patterns and default locale.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DigitalClock4x4Test {
    /**
     * Each call starts a fresh launcher and places one widget of the given type on an empty first
     * page.
     */
    private static View place(int type) {
        Launcher launcher = TestApps.startLauncher();
        return TestApps.placeWidgetOnEmptyFirstPage(launcher, type);
    }

    @Test
    public void placedDigitalClock4x4ShowsTheTime() {
        DigitalClock4x4Widget clock = (DigitalClock4x4Widget) place(LauncherKKWidgetHost.DIGITAL_CLOCK_4X4);
        Date now = new Date();
        assertEquals(new SimpleDateFormat("mm", Locale.getDefault()).format(now), clock.minuteText.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now), clock.weekText.getText().toString());
    }
}
