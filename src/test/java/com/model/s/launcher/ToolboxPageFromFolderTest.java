/*
 * Writes theme and wallpaper config files into the cache, loads them, and starts the launcher
 * along with the overlay service it requests. The test then opens the toolbox page through the
 * toolbox folder's apps_manager tool. Each tap on the page's lists hands its result to the
 * launcher through tapAndReturn, and the test checks what the launcher starts next. That is the
 * app settings list, a search activity, nothing for one phone tool (which shows the overlay's
 * control center instead), and detail screens carrying the Aurora theme and the Sea wallpaper.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.notificationtoolbar.OverlayService;
import com.welrovan.toolboxlib.ToolboxActivity;
import com.welrovan.toolboxlib.views.ToolboxThemeView;
import com.welrovan.toolboxlib.views.ToolboxWallpaperView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ToolboxPageFromFolderTest {
    /** Taps the list's item at the position on the toolbox page and hands its result to the Launcher; returns what the Launcher started. */
    private static Intent tapAndReturn(Launcher launcher, Intent started, ToolboxActivity toolbox, RecyclerView list, int position) {
        // A RecyclerView has no child rows until it is measured and laid out, so it is forced to
        // 1000×1000 px first. position is then an index among the laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(position).performClick();
        // The toolbox's result code and intent are delivered to the launcher as the result of the
        // request that started the toolbox, since Robolectric does not route activity results
        // between activities on its own.
        shadowOf(launcher).receiveResult(started, shadowOf(toolbox).getResultCode(), shadowOf(toolbox).getResultIntent());
        // The result is null when the result delivered no new start.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void theToolboxFoldersAppsManagerOpensTheToolboxPageWhoseToolsThemesAndWallpapersOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One theme and one wallpaper are written before loadConfig(app), so the toolbox's theme
        // and wallpaper rows can show them; they are later asserted as Aurora and Sea.
        Files.write(new File(app.getCacheDir(), "theme_config.json").toPath(), ("{\"themes\":[{\"theme_name\":\"Aurora\","
                + "\"theme_preview\":[\"http://themes.example/aurora.png\"],\"category_name\":[\"Latest\"],\"tag_category\":[]}]}").getBytes());
        Files.write(new File(app.getCacheDir(), "wallpaper_config.json").toPath(),
                "{\"wallpapers\":[{\"name\":\"Sea\",\"url\":\"http://wallpapers.example/sea.jpg\"}]}".getBytes());
        com.welrovan.theme.store.config.ThemeConfigService.loadConfig(app);
        // With overlay drawing allowed, the launcher starts OverlayService. That start intent is
        // consumed to build the service, whose control center is checked later.
        ShadowSettings.setCanDrawOverlays(true);
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        OverlayService overlay = Robolectric.buildService(OverlayService.class, shadowOf(launcher).getNextStartedService()).create().get();
        ToolboxFolderToolsTest.openToolboxAndFind(launcher, "apps_manager").performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ToolboxActivity.class.getName(), started.getComponent().getClassName());
        // The toolbox is built from the very intent the launcher started, so it receives the same
        // extras.
        ToolboxActivity toolbox = Robolectric.buildActivity(ToolboxActivity.class, started).setup().get();
        assertEquals(6, toolbox.binding.appManagerList.getAdapter().getItemCount());
        assertEquals(3, toolbox.binding.phoneManagerList.getAdapter().getItemCount());

        assertEquals(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS,
                tapAndReturn(launcher, started, toolbox, toolbox.binding.appManagerList, 0).getAction());
        assertEquals(com.example.search.SearchActivity.class.getName(),
                tapAndReturn(launcher, started, toolbox, toolbox.binding.appManagerList, 3).getComponent().getClassName());
        // Position 1 of the phone list starts no activity; the control center assertion below
        // shows what that tap does instead.
        assertEquals(null, tapAndReturn(launcher, started, toolbox, toolbox.binding.phoneManagerList, 1));
        assertTrue(overlay.controlCenterView.isShowing);

        ViewGroup rows = toolbox.binding.widgetContainer;
        // The theme list is the RecyclerView inside the ToolboxThemeView under widgetContainer.
        // The wallpaper list is found the same way under ToolboxWallpaperView.
        Intent theme = tapAndReturn(launcher, started, toolbox, TestApps.find(TestApps.find(rows, ToolboxThemeView.class), RecyclerView.class), 0);
        assertEquals("com.welrovan.theme.store.ThemeDetailActivity", theme.getComponent().getClassName());
        // The theme travels as a Serializable themedata.ThemeConfig under "theme_data", and the
        // wallpaper as a themedata.WallpaperItem2 under "wallpaper_data".
        assertEquals("Aurora", ((themedata.ThemeConfig) theme.getSerializableExtra("theme_data")).themeName);
        Intent wallpaper = tapAndReturn(launcher, started, toolbox, TestApps.find(TestApps.find(rows, ToolboxWallpaperView.class), RecyclerView.class), 0);
        assertEquals(com.welrovan.theme.store.WallpaperDetailActivity.class.getName(), wallpaper.getComponent().getClassName());
        assertEquals("Sea", ((themedata.WallpaperItem2) wallpaper.getSerializableExtra("wallpaper_data")).name);
    }
}
