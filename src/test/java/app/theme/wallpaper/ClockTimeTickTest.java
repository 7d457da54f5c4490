package app.theme.wallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.widget.DigitalClockWidget;
import events.TickListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class ClockTimeTickTest {
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void aTimeTickRedrawsAPlacedClock() throws Exception {
        Field receiver = TickListenerRegistry.class.getDeclaredField("sReceiver");
        receiver.setAccessible(true);
        receiver.set(null, null);
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int row = new LauncherKKWidgetHost().getWidgetTypes().indexOf(LauncherKKWidgetHost.findType(LauncherKKWidgetHost.DIGITAL_CLOCK));
        list.performItemClick(list.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();
        DigitalClockWidget clock = (DigitalClockWidget) launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);

        clock.minuteText.setText("--");
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(new SimpleDateFormat("mm").format(new Date()), clock.minuteText.getText().toString());
    }
}
