package com.model.s.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceFragment;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawerSortingTest {
    @Test
    public void pickedSortOrderIsStoredAndShown() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_drawer_sort").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        Intent next = shadowOf(setting).getNextStartedActivity();
        ABCDrawerSortingPrefActivity screen = Robolectric.buildActivity(ABCDrawerSortingPrefActivity.class, next).setup().get();
        PreferenceFragment sort = (PreferenceFragment) screen.getFragmentManager().findFragmentByTag("DRAWER_SORT_PREF_ACTIVITY");

        sort.getPreferenceScreen().onItemClick(null, null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        dialog.dismiss();
        ShadowLooper.idleMainLooper();

        assertEquals(2, SettingData.getAppsSort(screen));
        assertEquals(screen.getResources().getStringArray(com.model.s10.launcher.R.array.pref_apps_sort_entries)[2],
                sort.findPreference("pref_apps_sort_new_second").getSummary().toString());
    }
}
