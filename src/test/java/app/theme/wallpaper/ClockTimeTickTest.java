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
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        TestApps.placeWidget(launcher, LauncherKKWidgetHost.DIGITAL_CLOCK);
        ShadowLooper.idleMainLooper();
        DigitalClockWidget clock = (DigitalClockWidget) launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);

        clock.minuteText.setText("--");
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(new SimpleDateFormat("mm").format(new Date()), clock.minuteText.getText().toString());
    }
}
