package com.model.s.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherKKWidgetHost;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;
import com.parallax.compat.ParallaxWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ParallaxDisplayWidgetTest {
    @Test
    public void placedParallaxWidgetOpensTheParallaxWallpapers() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().removeAllWorkspaceScreens();
        launcher.getWorkspace().insertNewWorkspaceScreen(0);

        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        ListView list = TestApps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        int row = new LauncherKKWidgetHost().getWidgetTypes().indexOf(LauncherKKWidgetHost.findType(LauncherKKWidgetHost.PARALLAX_WALLPAPER));
        list.performItemClick(list.getChildAt(row), row, row);
        ShadowLooper.idleMainLooper();

        ParallaxWallpaperDisplayWidgetView widget = TestApps.find(launcher.getWorkspace().getScreenWithId(0), ParallaxWallpaperDisplayWidgetView.class);
        widget.performClick();
        Intent started = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(ParallaxWallpaperActivity.class.getName(), started.getComponent().getClassName());
    }
}
