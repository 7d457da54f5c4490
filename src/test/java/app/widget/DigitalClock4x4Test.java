package app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DigitalClock4x4Test {
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static View place(int type) {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int row = new LauncherKKWidgetHost().getWidgetTypes().indexOf(LauncherKKWidgetHost.findType(type));
        list.performItemClick(list.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();
        return launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 0);
    }

    @Test
    public void placedDigitalClock4x4ShowsTheTime() {
        DigitalClock4x4Widget clock = (DigitalClock4x4Widget) place(LauncherKKWidgetHost.DIGITAL_CLOCK_4X4);
        Date now = new Date();
        assertEquals(new SimpleDateFormat("mm", Locale.getDefault()).format(now), clock.minuteText.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now), clock.weekText.getText().toString());
    }
}
