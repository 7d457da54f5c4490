/*
 * Robolectric tests for the Mine tab's theme grid, plus static helpers reused by other store
 * tests. mineController follows the real launch path: it starts the store host on the MINE tab,
 * builds and idles it, then builds MineTabActivity from the intent the host fired. The tests seed
 * theme_config.json in the cache dir and load it through ThemeConfigService. A theme counts as
 * downloaded when its folder exists under FileUtils.THEME_PATH, and only such themes and the
 * built-in Native one are expected in the grid.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.util.image.FileUtils;
import themedata.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
public class MineThemesTest {
    /**
     * Returns the set-up activity; tests that must pause and restart it use mineController
     * instead.
     */
    static MineTabActivity openMine(int childTab) {
        return mineController(childTab).get();
    }

    static ActivityController<MineTabActivity> mineController(int childTab) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the intent sent by startTab instead of launching it, so the host is
        // built by hand from the next started activity.
        KKStoreTabHostActivity.startTab(app, "MINE", childTab, false);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idles the main looper so work the host posted during setup runs before its started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent mine = shadowOf(store).getNextStartedActivity();
        // Fails early if the host opened some other screen for the MINE tab.
        assertEquals(MineTabActivity.class.getName(), mine.getComponent().getClassName());
        ActivityController<MineTabActivity> controller = Robolectric.buildActivity(MineTabActivity.class, mine).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Clicks a row of the most recent AlertDialog by position, then advances the looper by one
     * second so callbacks the click posted with a delay also run.
     */
    static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Linear search on ThemeConfig.name that returns the first match, or -1 when the theme is
     * absent, so asserting -1 checks that a theme is not listed; a non-ThemeConfig element would
     * throw ClassCastException.
     */
    static int indexOf(ArrayList themes, String name) {
        for (int i = 0; i < themes.size(); i++) {
            if (name.equals(((ThemeConfig) themes.get(i)).name)) return i;
        }
        return -1;
    }

    @Test
    public void mineTabListsADownloadedThemeOpeningItsPreviewAndAppliesABuiltInOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two remote themes are declared, but only Ocean gets a folder below, so Forest stays
        // undownloaded.
        Files.write(new File(app.getCacheDir(), "theme_config.json").toPath(),
                ("{\"themes\":[{\"theme_name\":\"Ocean\",\"theme_id\":7,\"theme_preview\":[\"p.jpg\"],"
                        + "\"category_name\":[\"Blue\"],\"zip_url\":\"z.zip\"},{\"theme_name\":\"Forest\",\"theme_id\":8,"
                        + "\"theme_preview\":[\"f.jpg\"],\"category_name\":[\"Green\"],\"zip_url\":\"f.zip\"}]}").getBytes());
        ThemeConfigService.loadConfig(app);
        // An empty folder is enough for Ocean to be listed; no theme files are written into it.
        new File(FileUtils.THEME_PATH, "Ocean").mkdirs();

        MineTabActivity mine = openMine(0);
        MineThemeTabView view = (MineThemeTabView) mine.themeView;
        int ocean = indexOf(view.themes, "Ocean");
        view.gridView.performItemClick(null, ocean, ocean);
        assertEquals(ThemePreviewActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, indexOf(view.themes, "Forest"));
        // The grid adapter's count must equal the size of the view's list.
        assertEquals(view.themes.size(), view.gridView.getAdapter().getCount());

        // Native needs no folder; tapping it opens a dialog whose item 0 applies it.
        int nativeTheme = indexOf(view.themes, "Native");
        view.gridView.performItemClick(null, nativeTheme, nativeTheme);
        choose(0);
        assertEquals("native", ThemeConstants.getAppliedThemePackage(app));
        // findFirst().get() throws if no apply broadcast was sent; the package travels in
        // EXTRA_THEME_PKG.
        assertEquals("native", shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.model.s10.launcher.ACTION_APPLY_THEME".equals(i.getAction()))
                .findFirst().get().getStringExtra("EXTRA_THEME_PKG"));
        assertTrue(((ThemeConfig) view.themes.get(indexOf(view.themes, "Native"))).applied);
    }

    @Test
    public void aThemeDownloadedMeanwhileShowsWhenTheMineScreenComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getCacheDir(), "theme_config.json").toPath(),
                "{\"themes\":[{\"theme_name\":\"Coral\",\"theme_preview\":[\"c.jpg\"],\"category_name\":[\"Red\"]}]}".getBytes());
        ThemeConfigService.loadConfig(app);
        ActivityController<MineTabActivity> controller = mineController(0);
        MineThemeTabView view = (MineThemeTabView) controller.get().themeView;
        // Coral has no folder yet, so it is absent at first.
        assertEquals(-1, indexOf(view.themes, "Coral"));

        // The folder and the installed-theme broadcast arrive while the activity is stopped; after
        // restart and resume the same view's list must include Coral.
        controller.pause().stop();
        new File(FileUtils.THEME_PATH, "Coral").mkdirs();
        app.sendBroadcast(new Intent("com.welrovan.themeaction_installed_theme").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        controller.restart().resume();
        assertTrue(indexOf(view.themes, "Coral") >= 0);
    }
}
