/*
 * Drives the drawer sort preference through to the app drawer. Three apps are registered and the
 * launcher is started, then LauncherSetting is opened with extras that make it start
 * ABCDrawerSortingPrefActivity, whose sort fragment is found by tag. Choosing list item 3 must
 * store sort 3 and set the summary of the pref_apps_sort_new_second row, after which the launcher
 * starts a DraggableGridViewPagerTestActivity for a result. A drag in that grid is replayed and
 * its result handed back, and the dragged app must then fill the first cell of the drawer's first
 * page.
 */
package com.model.s.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.model.s.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.model.s.launcher.CellLayout;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.TestApps;
import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DrawerSortingTest {
    @Test
    public void pickedSortOrderIsStoredAndShown() {
        // Each name becomes a package by lower-casing it, so "Camera" is registered as
        // com.example.camera.
        for (String name : new String[]{"Apple", "Book", "Camera"}) TestApps.registerApp("com.example." + name.toLowerCase(), name);
        Launcher launcher = TestApps.startLauncher();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_drawer_sort").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        // The sort screen is built from the intent that LauncherSetting started because of the two
        // extras.
        Intent next = shadowOf(setting).getNextStartedActivity();
        ABCDrawerSortingPrefActivity screen = Robolectric.buildActivity(ABCDrawerSortingPrefActivity.class, next).setup().get();
        PreferenceFragment sort = (PreferenceFragment) screen.getFragmentManager().findFragmentByTag("DRAWER_SORT_PREF_ACTIVITY");

        for (int i = 0; i < 2; i++) { // "Most used", then "Most used" again: the custom sort
            // Position 0 of the preference screen opens the sort dialog; the looper is idled after
            // the pick so the choice is applied before the dialog is dismissed.
            sort.getPreferenceScreen().onItemClick(null, null, 0, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(3);
            ShadowLooper.idleMainLooper();
            dialog.dismiss();
            ShadowLooper.idleMainLooper();
        }
        // Item 3 of the dialog must end up as stored value 3 and as entry 3 of
        // pref_apps_sort_entries in the row's summary.
        assertEquals(3, SettingData.getAppsSort(screen));
        assertEquals(screen.getResources().getStringArray(com.model.s10.launcher.R.array.pref_apps_sort_entries)[3],
                sort.findPreference("pref_apps_sort_new_second").getSummary().toString());

        // Picking the custom sort makes the launcher start the reorder grid for a result, and the
        // request code is checked below as 301.
        ShadowActivity.IntentForResult custom = shadowOf(launcher).getNextStartedActivityForResult();
        DraggableGridViewPagerTestActivity customSort = Robolectric.buildActivity(DraggableGridViewPagerTestActivity.class, custom.intent).setup().get();
        // The grid is the first child of the content view, and its children 0 and 2 are the first
        // and third cells.
        GridView grid = (GridView) ((ViewGroup) customSort.findViewById(android.R.id.content)).getChildAt(0);
        View third = grid.getChildAt(2), first = grid.getChildAt(0);
        CharSequence dragged = ((TextView) third).getText();
        // Holding the press for the long-press timeout starts a drag, and the release over the
        // first cell drops the third cell there; the 5-pixel offset puts each touch inside the
        // cell rather than on its top-left corner.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, third.getX() + 5, third.getY() + 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, first.getX() + 5, first.getY() + 5, 0));
        customSort.finish();
        // The grid's result code and intent are handed back to the launcher by hand through
        // receiveResult.
        shadowOf(launcher).receiveResult(custom.intent, shadowOf(customSort).getResultCode(), shadowOf(customSort).getResultIntent());
        assertEquals(301, custom.requestCode);
        // Cell (0, 0) of the drawer's first CellLayout must now show the label of the dragged app.
        assertEquals(dragged, ((TextView) ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0)).getText());
    }
}
