/*
 * Covers drawer search reached through the arrow button. openDrawer swipes up over the workspace
 * to show all apps, and arrowRes reads which drawable resource the arrow shows. The first test
 * opens search from the arrow and filters by typed text, which lists folder members on their own.
 * It then closes search with back, which brings the folder back. The second test turns on
 * pref_drawer_enable_auto_show_search_keyboard, so the drawer opens with search already showing,
 * and the arrow closes it.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerSearchTest {
    /**
     * Sends down, move and up events 50 ms apart along the vertical centre line, from 80% to 20%
     * of the workspace height, as an upward swipe.
     */
    private static void openDrawer(Launcher launcher) {
        View workspace = launcher.getWorkspace();
        long t = SystemClock.uptimeMillis();
        float x = workspace.getWidth() / 2f;
        float from = workspace.getHeight() * 0.8f;
        float to = workspace.getHeight() * 0.2f;
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
        assertTrue(launcher.isAllAppsVisible());
    }

    private static int arrowRes(ImageView arrow) {
        // The shadow records the resource id a drawable was created from, so the arrow's state can
        // be compared with R.drawable ids.
        return shadowOf(arrow.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theArrowOpensASearchThatNarrowsTheDrawer() {
        TestApps.registerApp("com.example.mail", "Mail");
        ComponentName maps = TestApps.registerApp("com.example.maps", "Maps");
        ComponentName bank = TestApps.registerApp("com.example.bank", "Bank");
        TestApps.registerApp("com.example.notes", "Notes");
        long folder = TestApps.addFavorite("Work", null, -200, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER); // a drawer folder
        // Bank and Maps go into the folder, leaving Mail, Notes and the folder at the top level.
        for (ComponentName c : new ComponentName[]{bank, maps}) TestApps.addFavorite(c.getPackageName(), AppInfo.makeLaunchIntent(c), folder, 0, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = TestApps.startLauncher();
        openDrawer(launcher);
        ImageView arrow = launcher.findViewById(R.id.quick_drawer_arrow);
        DrawerSearchView search = launcher.findViewById(R.id.apps_customize_search);

        arrow.performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(R.drawable.quick_drawer_down, arrowRes(arrow));
        // Typing filters by name: while searching, the folder itself is not shown, and its member
        // Maps is listed on its own.
        search.setText("ma");
        assertEquals(2, launcher.mAppsCustomizeContent.getApps().size()); // Mail and Maps, out of the folder
        assertFalse(((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0) instanceof FolderIcon);
        search.setText("zzz");
        // With no match, the drawer has no pages at all.
        assertEquals(0, launcher.mAppsCustomizeContent.getChildCount());

        // Back closes the search first, leaving the drawer open.
        launcher.onBackPressed();
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(2, launcher.mAppsCustomizeContent.getApps().size()); // Mail and Notes beside the folder again
        assertTrue(((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0) instanceof FolderIcon);
    }

    @Test
    public void withTheQuickKeyboardTheDrawerOpensSearchingAndTheArrowLeavesIt() {
        TestApps.registerApp("com.example.mail", "Mail");
        TestApps.registerApp("com.example.notes", "Notes");
        Launcher launcher = TestApps.startLauncher();
        // apply() updates the in-memory preferences at once, so the drawer opened next already
        // sees the setting.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putBoolean("pref_drawer_enable_auto_show_search_keyboard", true).apply();
        openDrawer(launcher);
        ImageView arrow = launcher.findViewById(R.id.quick_drawer_arrow);
        DrawerSearchView search = launcher.findViewById(R.id.apps_customize_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Only Mail matches, so one app is listed.
        search.setText("mail");
        assertEquals(1, launcher.mAppsCustomizeContent.getApps().size());

        arrow.performClick();
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(2, launcher.mAppsCustomizeContent.getApps().size());
        // Leaving search switches the arrow back to an up icon.
        assertEquals(R.drawable.quick_drawer_up_black, arrowRes(arrow));
    }
}
