/*
 * Places the parallax wallpaper widget on an empty first page and checks that a click on it starts
 * ParallaxWallpaperActivity.
 */
package com.model.s.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.parallax.compat.ParallaxWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParallaxDisplayWidgetTest {
    @Test
    public void placedParallaxWidgetOpensTheParallaxWallpapers() {
        Launcher launcher = TestApps.startLauncher();
        ParallaxWallpaperDisplayWidgetView widget = TestApps.find(TestApps.placeWidgetOnEmptyFirstPage(launcher, LauncherKKWidgetHost.PARALLAX_WALLPAPER), ParallaxWallpaperDisplayWidgetView.class);
        widget.performClick();
        // The started intent is read from the application's shadow, which records activities
        // started through the application context.
        Intent started = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(ParallaxWallpaperActivity.class.getName(), started.getComponent().getClassName());
    }
}
