package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import com.welrovan.theme.ThemeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class MineIconPackTest {
    @Test
    public void installedIconPackIsListedOnceAndApplied() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName pack = new ComponentName("com.example.iconpack", "com.example.iconpack.Main");
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(pack);
        info.nonLocalizedLabel = "Round Icons";
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        IntentFilter fede = new IntentFilter(Intent.ACTION_MAIN);
        fede.addCategory("com.fede.launcher.THEME_ICONPACK");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, fede);

        MineTabActivity activity = MineThemesTest.openMine(0);
        activity.themeTab.getChildAt(3).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());
        MineIconPackView view = activity.iconPackView;
        assertEquals(1, view.themeItems.size());
        assertEquals("Round Icons", ((ThemeConfig) view.themeItems.get(0)).label);

        view.gridView.performItemClick(null, 0, 0);
        MineThemesTest.choose(0);
        assertEquals("com.example.iconpack", ThemeConstants.getAppliedThemePackage(app));
        assertEquals("com.example.iconpack", view.currentPackage);
    }
}
