package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.welrovan.toolboxlib.ToolboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ToolboxSuggestionsTest {
    @Test
    public void launcherStartFillsTheToolboxWithSuggestedThemesAndWallpapersAndDropsAnOldUsersDailyCounters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "theme_config.json").toPath(), ("{\"themes\":[{\"theme_name\":\"Aurora\","
                + "\"theme_preview\":[\"http://themes.example/aurora.png\"],\"category_name\":[\"Latest\"],\"tag_category\":[]}]}").getBytes());
        Files.write(new File(app.getCacheDir(), "wallpaper_config.json").toPath(),
                "{\"wallpapers\":[{\"name\":\"Sea\",\"url\":\"http://wallpapers.example/sea.jpg\"}]}".getBytes());
        com.welrovan.theme.store.config.ThemeConfigService.loadConfig(app);

        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putInt("key_primary_version", 104).putInt("pref_ga_oneday_open_app_num", 9).commit();
        Launcher launcher = TestApps.startLauncher();

        assertEquals("Aurora", launcher.suggestThemeDataBeans.get(0).themeName);
        assertEquals(launcher.suggestThemeDataBeans.size(), ToolboxActivity.themeItems.size());
        assertEquals(1, ToolboxActivity.wallpaperItems.size());
        assertEquals("Sea", launcher.suggestWallpaperBeans.get(0).name);
        assertEquals(105, prefs.getInt("key_primary_version", 0));
        assertEquals(false, prefs.contains("pref_ga_oneday_open_app_num"));
    }
}
