/*
 * Serves theme and wallpaper index files from a temporary directory over a local HTTP server and
 * points the "res_server" preference at it. The launcher is started with a stored
 * "key_primary_version" of 104 and a daily app-open counter. The test checks that the suggestions
 * reach both the launcher's lists and ToolboxActivity's static item lists, that the version
 * becomes 105, that the counter is removed, and that theme_config.json is written to the cache.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.toolboxlib.ToolboxActivity;

import hotdataserver.HotDataServer;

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
        File served = Files.createTempDirectory("res").toFile();
        new File(served, "themes").mkdirs();
        new File(served, "wallpapers").mkdirs();
        Files.write(new File(served, "themes/index.json").toPath(), ("{\"themes\":[{\"theme_name\":\"Aurora\","
                + "\"theme_preview\":[\"http://themes.example/aurora.png\"],\"category_name\":[\"Latest\"],\"tag_category\":[]}]}").getBytes());
        Files.write(new File(served, "wallpapers/index.json").toPath(),
                "{\"wallpapers\":[{\"name\":\"Sea\",\"url\":\"http://wallpapers.example/sea.jpg\"}]}".getBytes());
        // The URL takes the port back from getAddress, so it follows whatever port the server
        // bound when started with 0.
        HttpServer server = HotDataServer.start(0, served);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("res_server", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() writes at once, so the version and counter are stored before the launcher reads
        // them.
        prefs.edit().putInt("key_primary_version", 104).putInt("pref_ga_oneday_open_app_num", 9).commit();
        Launcher launcher = TestApps.startLauncher();
        // The server is stopped right after startLauncher returns, so every asserted value must
        // already have been fetched by then.
        server.stop(0);

        assertEquals("Aurora", launcher.suggestThemeDataBeans.get(0).themeName);
        assertEquals(launcher.suggestThemeDataBeans.size(), ToolboxActivity.themeItems.size());
        assertEquals(1, ToolboxActivity.wallpaperItems.size());
        assertEquals("Sea", launcher.suggestWallpaperBeans.get(0).name);
        assertEquals(105, prefs.getInt("key_primary_version", 0));
        assertEquals(false, prefs.contains("pref_ga_oneday_open_app_num"));
        assertTrue(new File(app.getCacheDir(), "theme_config.json").isFile());
    }
}
