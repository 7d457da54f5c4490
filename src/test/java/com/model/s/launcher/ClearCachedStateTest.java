/*
 * Guards LauncherModel.sWidgetCache, a static map keyed by package. One installed widget provider
 * must be listed exactly once after the first start and again after recreate(), so a new activity
 * does not add to entries left by the old one. Destroying the activity must leave the map empty.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClearCachedStateTest {
    @Test
    public void aRecreatedLauncherListsEachWidgetOnce() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
        // Registers the provider with the shadow AppWidgetManager before the launcher starts, so
        // the first load sees it.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addInstalledProvider(info);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(1, LauncherModel.sWidgetCache.get("com.example.clock").size());

        controller.recreate();
        TestApps.idle();
        assertEquals(1, LauncherModel.sWidgetCache.get("com.example.clock").size());
        // pause, stop and destroy run in lifecycle order; the cache is checked only after destroy.
        controller.pause().stop().destroy();
        assertTrue(LauncherModel.sWidgetCache.isEmpty());
    }
}
