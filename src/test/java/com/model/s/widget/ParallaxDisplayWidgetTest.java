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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ParallaxDisplayWidgetTest {
    @Test
    public void placedParallaxWidgetOpensTheParallaxWallpapers() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);

        TestApps.placeWidget(launcher, LauncherKKWidgetHost.PARALLAX_WALLPAPER);
        ShadowLooper.idleMainLooper();

        ParallaxWallpaperDisplayWidgetView widget = TestApps.find(launcher.getWorkspace().getScreenWithId(0), ParallaxWallpaperDisplayWidgetView.class);
        widget.performClick();
        Intent started = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(ParallaxWallpaperActivity.class.getName(), started.getComponent().getClassName());
    }
}
