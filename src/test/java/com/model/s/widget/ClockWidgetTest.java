/*
 * Places the analog clock and the four-face clock widgets and compares the rotation of their hands
 * with the current local time, within one degree. An hour hand turns 30 degrees per hour plus half
 * a degree per minute. A minute hand turns 6 degrees per minute plus a tenth of a degree per
 * second.
 */
package com.model.s.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.databinding.ClockWidgetIos4x4Binding;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;

import app.clock.widget.ClockWidgetIos4x4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
    @Test
    public void placedAnalogClockShowsTheCurrentTime() {
        Launcher launcher = TestApps.startLauncher();
        // The workspace is reduced to one new screen at index 0, and the placed widget is then
        // read back as cell (0, 0) of screen id 0.
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        // placeWidget returns the label of what it placed, which must be the analog clock string.
        assertEquals(launcher.getString(R.string.widget_analog_clock), TestApps.placeWidget(launcher, LauncherKKWidgetHost.ANALOG_CLOCK));
        ShadowLooper.idleMainLooper();

        View widget = launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
        assertTrue(widget instanceof ClockView);
        ClockView clock = (ClockView) widget;
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        // At 3:20:30 the hour hand is at 3 × 30 + 20 / 2 = 100 degrees and the minute hand at 20 ×
        // 6 + 30 / 10 = 123 degrees; Calendar.HOUR runs from 0 to 11, so 15:20 gives the same hour
        // angle.
        assertEquals(now.get(Calendar.HOUR) * 30f + minute / 2f, clock.hourHand.getRotation(), 1f);
        assertEquals(minute * 6f + now.get(Calendar.SECOND) / 10f, clock.minuteHand.getRotation(), 1f);
        assertTrue(clock.dialImage.getDrawable() != null);
    }

    @Test
    public void placedIos4x4ClockShowsFourFacesAtTheCurrentTime() {
        ClockWidgetIos4x4 clock = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(TestApps.startLauncher(), LauncherKKWidgetHost.IOS_CLOCK_4X4), ClockWidgetIos4x4.class);
        ClockWidgetIos4x4Binding faces = clock.binding;
        float hour = Calendar.getInstance().get(Calendar.HOUR) * 30f + Calendar.getInstance().get(Calendar.MINUTE) / 2f;
        for (ImageView hand : new ImageView[]{faces.clockHour1, faces.clockHour2, faces.clockHour3, faces.clockHour4}) {
            // All four hour hands show the local hour, so each is compared with the same angle.
            assertEquals(hour, hand.getRotation(), 1f);
            assertTrue(hand.getDrawable() != null);
        }
        for (ImageView part : new ImageView[]{clock.findViewById(R.id.clock_dial_1), clock.findViewById(R.id.clock_dial_4), faces.clockMinute2, faces.clockSecond3}) {
            assertTrue(part.getDrawable() != null);
        }
        // Face 2 must lie to the right of face 1 and face 3 below it, which gives a two-by-two
        // arrangement.
        assertTrue(faces.iosClockContainer2.getLeft() > faces.iosClockContainer1.getLeft());
        assertTrue(faces.iosClockContainer3.getTop() > faces.iosClockContainer1.getTop());
    }
}
