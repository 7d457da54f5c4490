/*
 * Checks the notify-control widget's taps. The first tap on the control icon opens the launcher's
 * settings. After that, the icon shows the control centre from the overlay service that the
 * launcher started. The time label opens the alarms screen and the date label opens a registered
 * calendar app.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.TestApps;
import com.model.s.notificationtoolbar.OverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;


@RunWith(RobolectricTestRunner.class)
public class NotifyControlWidgetTest {
    @Test
    public void controlIconFirstOpensItsSettingThenShowsTheControlCentreAndTimeAndDateOpenClockAndCalendar() {
        // Overlay permission must be granted before the launcher starts its overlay service.
        ShadowSettings.setCanDrawOverlays(true);
        Launcher launcher = TestApps.startLauncher();
        // The launcher starts the service at startup; the captured intent is used to create a
        // service instance the test can inspect.
        Intent service = shadowOf(launcher).getNextStartedService();
        OverlayService overlay = Robolectric.buildService(OverlayService.class, service).create().get();
        NotifyControlWidget widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.NOTIFY_CONTROL), NotifyControlWidget.class);

        widget.controlIcon.performClick();
        // The first tap goes to the settings screen.
        assertEquals(LauncherSetting.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Idled between the taps so the second tap sees the result of the first.
        ShadowLooper.idleMainLooper();
        widget.controlIcon.performClick();
        assertTrue(overlay.controlCenterView.isShowing);
        assertEquals(View.VISIBLE, overlay.controlCenterView.getVisibility());

        // The anonymous subclass adds the DEFAULT and APP_CALENDAR categories in its initializer,
        // so the date tap can resolve to this app.
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(TestApps.registerApp("com.example.calendar", "Calendar"),
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_APP_CALENDAR); }});
        widget.findViewById(com.model.s10.launcher.R.id.clock).performClick();
        assertEquals(android.provider.AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());
        widget.findViewById(com.model.s10.launcher.R.id.date).performClick();
        assertEquals("com.example.calendar", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }
}
