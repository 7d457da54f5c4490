/*
 * Opens the desktop settings through the main settings screen, which forwards to
 * DesktopPrefActivity. It sets the icon scale and the label size with their slider dialogs and
 * checks what is stored and shown. It then sets a 6 x 5 grid in the grid editor while a launcher
 * is paused, and checks that its page takes the new size on resume.
 */
package com.model.s.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DesktopPrefTest {
    /**
     * The pref-key and open-pref extras make LauncherSetting start the desktop screen at once;
     * that forwarded intent is used to build the screen under test.
     */
    private DesktopPrefActivity openFromSettings() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LauncherSetting.class)
                .putExtra(LauncherSetting.EXTRA_PREF_KEY, "pref_desktop").putExtra(LauncherSetting.EXTRA_OPEN_PREF, true);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, open).setup().get();
        Intent desktop = shadowOf(setting).getNextStartedActivity();
        assertEquals(DesktopPrefActivity.class.getName(), desktop.getComponent().getClassName());
        return Robolectric.buildActivity(DesktopPrefActivity.class, desktop).setup().get();
    }

    /**
     * Clicking the row opens a slider dialog; the progress is set and then confirmed with the
     * positive button. The looper is idled so that the stored value and the summary are updated
     * before the caller checks them.
     */
    private void clickAndSlide(DesktopPrefActivity screen, String key, int progress) {
        Preference pref = screen.findPreference(key);
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.drawerIconSizeseekBar)).setProgress(progress);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void iconScaleLabelSizeAndDesktopGridFromSettingsAreStored() {
        DesktopPrefActivity screen = openFromSettings();
        // Progress 100 is stored as 1.4 and shown as "140%".
        clickAndSlide(screen, "pref_desktop_icon_scale", 100);
        assertEquals(1.4f, SettingData.getDesktopIconScale(screen), 0.001f);
        assertEquals("140%", screen.findPreference("pref_desktop_icon_scale").getSummary().toString());

        // Progress 40 is stored as 0.8 and shown as "80%".
        clickAndSlide(screen, "pref_desktop_text_size", 40);
        assertEquals(0.8f, SettingData.getDesktopTextSize(screen), 0.001f);
        assertEquals("80%", screen.findPreference("pref_desktop_text_size").getSummary().toString());

        // the desktop grid row's own editor: 6 rows, 5 columns, which the desktop's pages take
        com.model.s.launcher.TestApps.addFavorite("Tools", null, com.model.s.launcher.LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0,
                com.model.s.launcher.LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        org.robolectric.android.controller.ActivityController<com.model.s.launcher.Launcher> home =
                Robolectric.buildActivity(com.model.s.launcher.Launcher.class).setup();
        com.model.s.launcher.TestApps.idle();
        // The launcher is paused while the grid changes, so the resume below is what makes it pick
        // up the new size.
        home.pause();
        Preference grid = screen.findPreference("pref_desktop_grid_size");
        android.widget.ListView rows = screen.getListView();
        // The grid row is opened by clicking list position 0, not through a click listener.
        shadowOf(rows).performItemClick(0);
        android.app.AlertDialog editor = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) editor.findViewById(R.id.picker1)).setValue(6);
        ((android.widget.NumberPicker) editor.findViewById(R.id.picker2)).setValue(5);
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(6, SettingData.getDesktopGridRow(screen));
        assertEquals(5, SettingData.getDesktopGridColumn(screen));
        // The summary reads rows, then " x ", then columns.
        assertEquals("6 x 5", grid.getSummary().toString());
        home.resume();
        com.model.s.launcher.TestApps.idle();
        com.model.s.launcher.CellLayout page = home.get().getWorkspace().getScreenWithId(0);
        // countY is the number of rows and countX the number of columns.
        assertEquals(6, page.getCountY());
        assertEquals(5, page.getCountX());
    }
}
