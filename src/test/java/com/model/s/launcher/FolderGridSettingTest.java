package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.preference.Preference;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FolderGridSettingTest {
    @Test
    public void pickingFourRowsStoresTheFolderGrid() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference grid = setting.findPreference("pref_folder_grid");
        assertEquals("3 x 3", grid.getSummary().toString());
        grid.getOnPreferenceClickListener().onPreferenceClick(grid);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(4, SettingData.getMaxFolderGridRow(setting));
        assertEquals(3, SettingData.getMaxFolderGridColumn(setting));
        assertEquals("4 x 3", grid.getSummary().toString());
    }
}
