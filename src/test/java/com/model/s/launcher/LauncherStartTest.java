/*
 * Robolectric tests that start the home activity and drive it through its real views. They resolve
 * the home intent, show a stored favorite and launch it on tap, and drop an icon and its row when
 * its package is removed. They also set the default page from overview mode, which both a new home
 * intent and a fresh start then open, and open the settings screen from overview. Favorites are
 * always stored before the activity is built, because the loader reads them during startup.
 * startLauncher then drains the worker looper and the main looper so the workspace is fully bound
 * before any assertion.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    /**
     * Restricting the intent to the app's own package makes resolution and startup pick this app's
     * activity, whatever other home activities the test environment may hold.
     */
    private static Intent homeIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static Launcher startLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class, homeIntent()).setup().get();
        // Five rounds alternate the model's worker looper and the main looper, because work run on
        // one can queue more on the other. The bound is fixed: a load needing more round trips
        // would leave the workspace only partly bound.
        for (int i = 0; i < 5; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
        return launcher;
    }

    @Test
    public void homeIntentStartsLauncherShowingWorkspace() {
        // Checks the manifest maps the home intent to Launcher before the activity is started.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(homeIntent(), 0);
        assertEquals(Launcher.class.getName(), info.activityInfo.name);

        Launcher launcher = startLauncher();
        assertEquals(Lifecycle.State.RESUMED, launcher.getLifecycle().getCurrentState());
        assertTrue(launcher.getWorkspace().isShown());
    }

    private static Intent addMailToDesktop() {
        return addAppToDesktop("com.example.mail", "Mail", 0);
    }

    /**
     * Stores an application favorite at cell (2,1) of the given screen id. For "com.example.mail"
     * the target is com.example.mail/com.example.mail.Main. The returned launch intent is what the
     * tap test compares against.
     */
    private static Intent addAppToDesktop(String pkg, String title, long screen) {
        Intent app = AppInfo.makeLaunchIntent(new ComponentName(pkg, pkg + ".Main"));
        TestApps.addFavorite(title, app, LauncherSettings.Favorites.CONTAINER_DESKTOP, screen, 2, 1, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        return app;
    }

    @Test
    public void favoritesShowOnTheirPageAndTapStartsTheApp() {
        Intent app = addMailToDesktop();
        Launcher launcher = startLauncher();
        // Screen id 0 matches the screen addMailToDesktop stores the favorite on.
        CellLayout page = launcher.getWorkspace().getScreenWithId(0);
        assertNotNull(page);
        View icon = page.getChildAt(2, 1);
        assertEquals("Mail", ((BubbleTextView) icon).getText().toString());

        icon.performClick();
        // Advances the main clock by one second so a start posted with a delay after the click has
        // run before the started activity is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(app.getComponent(), started.getComponent());
    }

    @Test
    public void removingAPackageTakesItsIconOffTheDesktopAndDatabase() {
        addMailToDesktop();
        Launcher launcher = startLauncher();
        assertNotNull(launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 1));

        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                android.net.Uri.parse("package:com.example.mail")));
        // The broadcast is idled on the main looper first here, the reverse of startLauncher's
        // order; the extra main idle afterwards applies whatever the last worker pass posted.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(null, launcher.getWorkspace().getScreenWithId(0).getChildAt(2, 1));
        try (android.database.Cursor c = launcher.getContentResolver()
                .query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)) {
            // Mail was the only stored favorite, so the table must be empty once its package is
            // gone.
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void overviewSetsTheHomePageThatHomeAndTheNextStartOpen() {
        addAppToDesktop("com.example.mail", "Mail", 0);
        addAppToDesktop("com.example.maps", "Maps", 1);
        addAppToDesktop("com.example.notes", "Notes", 2);
        // The controller is kept so this same instance can later be paused, stopped, handed a new
        // intent and resumed.
        org.robolectric.android.controller.ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, homeIntent()).setup();
        Launcher launcher = controller.get();
        TestApps.idle();
        Workspace workspace = launcher.getWorkspace();
        assertEquals(3, workspace.getChildCount());
        assertEquals(0, workspace.mCurrentPage);

        workspace.performLongClick();
        assertTrue(workspace.isInOverviewMode());
        View panel = launcher.findViewById(com.model.s10.launcher.R.id.overview_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Snapping to page 1 and tapping the home-page button makes the current page the default,
        // so mDefaultPage becomes 1.
        workspace.snapToPage(1);
        View home = launcher.findViewById(com.model.s10.launcher.R.id.default_page_button);
        assertTrue(!home.isSelected());
        home.performClick();
        assertTrue(home.isSelected());
        assertEquals(1, workspace.mDefaultPage);

        launcher.onBackPressed();
        assertTrue(!workspace.isInOverviewMode());
        assertEquals(View.GONE, panel.getVisibility());

        // Leaves page 2 current, overview reopened, the add panel pressed and all apps showing.
        // The home intent delivered as a new intent must undo all of that and return to default
        // page 1.
        workspace.snapToPage(2);
        workspace.performLongClick();
        launcher.findViewById(com.model.s10.launcher.R.id.add_button).performClick();
        launcher.showAllApps(false, false);
        controller.pause().stop().newIntent(homeIntent()).restart().resume();
        assertTrue(!launcher.isAllAppsVisible());
        assertTrue(!workspace.isInOverviewMode());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, TestApps.find(launcher.getWindow().getDecorView(), EditModeTabHost.class).getVisibility());
        assertEquals(1, workspace.mCurrentPage);

        // A newly built activity also opens on page 1, so the chosen default outlives the first
        // instance.
        Launcher restarted = startLauncher();
        assertEquals(1, restarted.getWorkspace().mCurrentPage);
    }

    @Test
    public void overviewSettingsButtonOpensTheLauncherSettings() {
        Launcher launcher = startLauncher();
        launcher.getWorkspace().performLongClick();
        launcher.findViewById(com.model.s10.launcher.R.id.settings_button).performClick();
        // Idles exactly SCALE_ANIMATION_DELAYED milliseconds, the wait before the button's action
        // starts an activity.
        ShadowLooper.idleMainLooper(Launcher.SCALE_ANIMATION_DELAYED, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LauncherSetting.class.getName(), started.getComponent().getClassName());
        // Setting up the started intent shows it can actually launch LauncherSetting without
        // throwing.
        Robolectric.buildActivity(LauncherSetting.class, started).setup();
    }
}
