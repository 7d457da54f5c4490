package battery.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.dialog.MaterialDialog;
import com.model.s.launcher.util.BatteryObserved;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetTest {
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

    private static BatteryWidget find(View view) {
        if (view instanceof BatteryWidget) return (BatteryWidget) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BatteryWidget found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void placedBatteryWidgetShowsTheSentLevelAndOpensThePanels() {
        ReflectionHelpers.setStaticField(BatteryObserved.class, "sInstance", null);
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(),
                new FolderInfo(), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        com.model.s.notificationtoolbar.OverlayService overlay = Robolectric.buildService(
                com.model.s.notificationtoolbar.OverlayService.class, shadowOf(launcher).getNextStartedService()).create().get();
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        ListView list = findList(((MaterialDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView());
        int battery = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (launcher.getString(R.string.widget_battery).equals(list.getAdapter().getItem(i))) battery = i;
        }
        list.performItemClick(null, battery, battery);

        BatteryWidget widget = find(launcher.getWorkspace());
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowLooper.idleMainLooper();
        assertEquals("42%", widget.levelText.getText().toString());
        assertEquals(42 / 100f * 360f, widget.batteryCircle.progressAngle, 0.01f);

        widget.notificationIcon.performClick();
        widget.notificationIcon.performClick();
        org.junit.Assert.assertTrue(overlay.notificationCenterView.isShowing);
        widget.controlIcon.performClick();
        widget.controlIcon.performClick();
        org.junit.Assert.assertTrue(overlay.controlCenterView.isShowing);
    }
}
