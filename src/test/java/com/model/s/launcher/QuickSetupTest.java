/*
 * Drives the quick setup screen. The first test checks that the launcher starts it and that a
 * picked style is stored as the theme. The second checks that a wallpaper-colour style stores its
 * colours in the preferences.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.model.s.launcher.guide.QuickSettingActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuickSetupTest {
    @Test
    public void pickedStyleIsStoredAndTheSetupEnds() {
        Launcher launcher = TestApps.startLauncher();
        launcher.findViewById(R.id.cling_dismiss).performClick();
        // Advances the main looper by 300 ms, so work posted with a delay after the click gets to
        // run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(QuickSettingActivity.class.getName(), started.getComponent().getClassName());

        // Built from the intent the launcher sent, as the system would start it.
        QuickSettingActivity setup = Robolectric.buildActivity(QuickSettingActivity.class, started).setup().get();
        ListView list = setup.findViewById(R.id.theme_select_list);
        // Position 1 of the style list, whose stored theme package is checked below.
        list.performItemClick(list.getChildAt(1), 1, 1);
        setup.findViewById(R.id.theme_select_goto).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("native", SettingData.getThemePackageName(setup));
        assertTrue(setup.isFinishing());
    }

    @Test
    public void aPickedWallpaperStyleStoresItsColoursInTheColourConfig() {
        // A static flag; the finally block resets it so later tests in the same JVM see the
        // default.
        Utilities.IS_XDROID_LAUNCHER = true;
        try {
            QuickSettingActivity setup = Robolectric.buildActivity(QuickSettingActivity.class).setup().get();
            ListView list = setup.findViewById(R.id.theme_select_list);
            // Position 0 is the style whose colours are checked below.
            list.performItemClick(list.getChildAt(0), 0, 0);
            setup.findViewById(R.id.theme_select_goto).performClick();
            ShadowLooper.idleMainLooper();

            String cfg = setup.getSharedPreferences("com.model.s10.launcher.prefs", Context.MODE_PRIVATE)
                    .getString("theme_customization_overlay_packages", "");
            // Both colours must appear in eight-digit upper-case hex form; on failure the message
            // shows the whole string.
            assertTrue(cfg, cfg.contains("FF405EBC") && cfg.contains("FFE2E9FF"));
        } finally {
            Utilities.IS_XDROID_LAUNCHER = false;
        }
    }
}
