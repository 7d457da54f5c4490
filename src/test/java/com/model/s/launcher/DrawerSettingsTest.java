package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsTest {
    @Test
    public void drawerGridIsStoredAndFoldersAskForPrime() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        setting.startActivity(setting.findPreference("pref_drawer_settings").getIntent());
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(ABCDrawerPrefActivity.class.getName(), intent.getComponent().getClassName());
        ABCDrawerPrefActivity drawer = Robolectric.buildActivity(ABCDrawerPrefActivity.class, intent).setup().get();

        Preference grid = drawer.findPreference("pref_drawer_grid_size");
        grid.getOnPreferenceClickListener().onPreferenceClick(grid);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker1)).setValue(7);
        ((NumberPicker) dialog.findViewById(R.id.picker2)).setValue(6);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(7, SettingData.getDrawerGridRow(drawer));
        assertEquals(6, SettingData.getDrawerGridColumn(drawer));
        assertEquals("7 x 6", grid.getSummary().toString());

        Preference folders = drawer.findPreference("pref_drawer_folders");
        assertTrue(folders.getOnPreferenceClickListener().onPreferenceClick(folders));
        android.app.Dialog prime = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> message = new java.util.ArrayList<>();
        assertTrue(prime.isShowing());
        prime.getWindow().getDecorView().findViewsWithText(message, drawer.getString(R.string.prime_feature_msg), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        assertEquals(null, shadowOf(drawer).getNextStartedActivity());
    }
}
