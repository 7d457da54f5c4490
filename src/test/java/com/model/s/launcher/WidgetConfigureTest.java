/*
 * Checks how the launcher adds an app widget that has a configuration activity, through the
 * broadcast that asks for a custom widget at a given cell and span. The helper registers the
 * provider, allows binding, saves a folder at (0,0) of screen 0, starts the launcher, enters
 * overview mode by long press and sends the broadcast. The tests then answer the configuration
 * activity with OK or cancel, and check whether a widget lands at cell (0,1) and whether overview
 * mode ends.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigureTest {
    private static Launcher startWithConfigurableWidget(AppWidgetProviderInfo info) {
        // Without an installed provider and binding allowed, the shadow manager would refuse to
        // bind the widget before setup could start.
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(manager).addInstalledProvider(info);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        // The folder takes cell (0,0), outside the 2 by 1 area starting at (0,1) that the widget
        // asks for, so it does not block placement.
        LauncherModel.addItemToDatabase(RuntimeEnvironment.getApplication(), new FolderInfo(),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = TestApps.startLauncher();
        // The long press enters overview mode. The tests later expect that mode to end after a
        // successful setup and to remain after a cancel.
        launcher.getWorkspace().performLongClick();
        // The extras give the provider, screen id 0 as a long, target cell (0,1) and a span of 2
        // by 1. setPackage keeps the broadcast within the launcher's own package.
        launcher.sendBroadcast(new Intent("com.model.s10.launcher.ACTION_ADD_CUSTOM_WIDGET_EVENT")
                .setPackage(launcher.getPackageName()).putExtra("extra_widget_componentname", info.provider)
                .putExtra("extra_widget_screen", 0L).putExtra("extra_widget_cell", new int[]{0, 1})
                .putExtra("extra_widget_span", new int[]{2, 1}));
        TestApps.idle();
        return launcher;
    }

    /**
     * Builds provider info with a configure component, so the launcher starts that activity for a
     * result before placing the widget. The providerInfo fields supply the package, class name and
     * label that the launcher and shadow read.
     */
    private static AppWidgetProviderInfo clockWidget() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        info.configure = new ComponentName("com.example.clock", "com.example.clock.Setup");
        info.providerInfo = new android.content.pm.ActivityInfo();
        info.providerInfo.packageName = "com.example.clock";
        info.providerInfo.name = "com.example.clock.Widget";
        info.providerInfo.nonLocalizedLabel = "Clock";
        info.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = "com.example.clock";
        return info;
    }

    @Test
    public void setUpWidgetIsPlacedAndTheOverviewEnds() {
        AppWidgetProviderInfo info = clockWidget();
        Launcher launcher = startWithConfigurableWidget(info);
        ShadowActivity.IntentForResult setup = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(info.configure, setup.intent.getComponent());
        // While setup is pending, the target cell stays empty.
        assertNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 1));

        // Setup is answered with RESULT_OK through the same intent. Then 400 ms of looper time
        // lets the placement and the exit from overview mode finish before the checks.
        shadowOf(launcher).receiveResult(setup.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        assertTrue(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 1).getTag() instanceof LauncherAppWidgetInfo);
        assertFalse(launcher.getWorkspace().isInOverviewMode());
    }

    @Test
    public void cancelledSetUpLeavesNoWidget() {
        Launcher launcher = startWithConfigurableWidget(clockWidget());
        ShadowActivity.IntentForResult setup = shadowOf(launcher).getNextStartedActivityForResult();
        // A cancel with no data intent must leave neither a widget in the cell nor a change of
        // mode.
        shadowOf(launcher).receiveResult(setup.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        assertNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(0, 1));
        assertTrue(launcher.getWorkspace().isInOverviewMode());
    }
}
