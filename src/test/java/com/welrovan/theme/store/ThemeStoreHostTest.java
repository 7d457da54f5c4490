/*
 * Long-pressing the workspace and tapping the wallpaper button must start the store host on its
 * wallpaper tab. Switching tabs must then move the pager and remember the chosen tab. The looper
 * is advanced by Launcher.SCALE_ANIMATION_DELAYED before the started intent is read, because the
 * store is expected to launch only after that delay.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.TestApps;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreHostTest {
    @Test
    public void overviewWallpaperButtonOpensTheStoreOnItsWallpaperTab() {
        Launcher launcher = TestApps.startLauncher();
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(R.id.wallpaper_button).performClick();
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), intent.getComponent().getClassName());

        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RadioGroup tabs = store.findViewById(R.id.radio_group);
        assertEquals(R.id.wallpaper_tab, tabs.getCheckedRadioButtonId());
        // The wallpaper radio button maps to page 1 of a four-page pager, and the theme button
        // maps to page 0.
        assertEquals(1, store.viewPager.getCurrentItem());
        assertEquals(4, store.viewPager.getAdapter().getItemCount());

        tabs.check(R.id.theme_tab);
        ShadowLooper.idleMainLooper();
        assertEquals(0, store.viewPager.getCurrentItem());
        // The selected tab is saved by its name, THEME here, under pref_last_display_tab in
        // store_pref_file.
        assertEquals("THEME", store.getSharedPreferences("store_pref_file", 0).getString("pref_last_display_tab", null));
    }
}
