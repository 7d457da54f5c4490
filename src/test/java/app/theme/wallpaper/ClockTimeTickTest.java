package app.theme.wallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.widget.DigitalClockWidget;
import events.TickListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class ClockTimeTickTest {
    @Test
    public void aTimeTickRedrawsAPlacedClock() throws Exception {
        Field receiver = TickListenerRegistry.class.getDeclaredField("sReceiver");
        receiver.setAccessible(true);
        receiver.set(null, null);
        Launcher launcher = TestApps.startLauncher();
        DigitalClockWidget clock = (DigitalClockWidget) TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.DIGITAL_CLOCK);

        clock.minuteText.setText("--");
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(new SimpleDateFormat("mm").format(new Date()), clock.minuteText.getText().toString());
    }
}
