/*
 * Checks that long-pressing the wallpaper button, after a workspace long press, starts a system
 * chooser that wraps a set-wallpaper intent.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WallpaperButtonLongPressTest {
    @Test
    public void longPressOnTheWallpaperButtonOffersTheSystemWallpaperPickers() {
        Launcher launcher = TestApps.startLauncher();
        // The workspace long press comes first, since it enters the mode in which the wallpaper
        // button is pressed.
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.wallpaper_button).performLongClick();
        // The looper is advanced by SCALE_ANIMATION_DELAYED milliseconds so that work posted with
        // that delay has run before the started activity is read.
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER,
                ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
