/*
 * Checks that a battery widget placed on the launcher workspace shows a sent battery level as text
 * and as a circle angle, and that its two icons open the overlay panels. The test seeds the
 * desktop, starts the launcher and the overlay service it launches, places the widget, then sends
 * a sticky broadcast and reads the widget's and overlay's fields directly.
 */
package battery.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.util.BatteryObserved;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetTest {
    @Test
    public void placedBatteryWidgetShowsTheSentLevelAndOpensThePanels() {
        // Clearing the static singleton makes the battery observer get built again for this
        // launcher instead of one left over from an earlier test.
        ReflectionHelpers.setStaticField(BatteryObserved.class, "sInstance", null);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(),
                new FolderInfo(), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        // Overlay permission is granted before the launcher starts, and the next step expects the
        // launcher to have started the overlay service.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        Launcher launcher = TestApps.startLauncher();
        com.model.s.notificationtoolbar.OverlayService overlay = Robolectric.buildService(
                com.model.s.notificationtoolbar.OverlayService.class, shadowOf(launcher).getNextStartedService()).create().get();
        assertEquals(launcher.getString(R.string.widget_battery), TestApps.placeWidget(launcher, com.model.s.launcher.LauncherKKWidgetHost.BATTERY));

        BatteryWidget widget = TestApps.find(launcher.getWorkspace(), BatteryWidget.class);
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowLooper.idleMainLooper();
        assertEquals("42%", widget.levelText.getText().toString());
        // Level 42 of scale 100 is 0.42 of a turn, so the expected angle is 0.42 × 360 = 151.2
        // degrees, compared within 0.01.
        assertEquals(42 / 100f * 360f, widget.batteryCircle.progressAngle, 0.01f);

        // Each icon is clicked twice, and the matching panel must be showing after the second
        // click.
        widget.notificationIcon.performClick();
        widget.notificationIcon.performClick();
        org.junit.Assert.assertTrue(overlay.notificationCenterView.isShowing);
        widget.controlIcon.performClick();
        widget.controlIcon.performClick();
        org.junit.Assert.assertTrue(overlay.controlCenterView.isShowing);
    }
}
