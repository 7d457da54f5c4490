/*
 * Checks the digital clock widget in three ways. It must show the current minute and weekday when
 * placed, redraw the minute when a time-tick broadcast arrives, and open the registered desk clock
 * activity when tapped.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import events.TickListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class DigitalClockWidgetTest {
    @Test
    public void placedDigitalClockShowsTheTimeRedrawsOnATimeTickAndOpensTheClockApp() {
        // Static fields live across Robolectric tests in the same JVM, so the registry's receiver
        // is cleared before the launcher starts.
        ReflectionHelpers.setStaticField(TickListenerRegistry.class, "sReceiver", null);
        ComponentName deskClock = new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock");
        ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(deskClock);
        // Exported so that the clock widget's tap can resolve to this activity.
        info.exported = true;
        Launcher launcher = TestApps.startLauncher();
        DigitalClockWidget clock = (DigitalClockWidget) TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.DIGITAL_CLOCK);
        Date now = new Date();
        assertEquals(new SimpleDateFormat("mm", Locale.getDefault()).format(now), clock.minuteText.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now), clock.weekText.getText().toString());

        // Overwritten with a placeholder so the next assertion can only pass if the tick broadcast
        // redraws the minute.
        clock.minuteText.setText("--");
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Delivers the broadcast and runs the redraw it triggers.
        ShadowLooper.idleMainLooper();
        assertEquals(new SimpleDateFormat("mm", Locale.getDefault()).format(new Date()), clock.minuteText.getText().toString());

        clock.clockParent.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(deskClock, started.getComponent());
    }
}
