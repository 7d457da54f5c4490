/*
 * Drives the app drawer's settings through the launcher's settings screens and then opens the
 * drawer to check that the stored values take effect. The first test follows the settings path: a
 * settings entry's intent leads to the drawer preference screen, where each preference opens a
 * dialog whose positive button writes through to SettingData or default shared preferences and
 * refreshes the summary. The second test writes those preferences directly, starts the launcher
 * and reads back background, orientation, sort order, page transitions, open animation and label
 * colour from the drawer views. Dialog results are posted to the main looper, so each click is
 * followed by an idle before asserting.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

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
public class DrawerSettingsTest {
    /**
     * Checks the grid, icon-scale and open-animation dialogs store what they show, and that the
     * folders entry stops at the prime notice instead of opening a screen.
     */
    @Test
    public void drawerGridIsStoredAndFoldersAskForPrime() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        // Robolectric records the started activity rather than launching it, so the intent is read
        // back and used to build the drawer screen by hand.
        setting.startActivity(setting.findPreference("pref_drawer_settings").getIntent());
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(ABCDrawerPrefActivity.class.getName(), intent.getComponent().getClassName());
        ABCDrawerPrefActivity drawer = Robolectric.buildActivity(ABCDrawerPrefActivity.class, intent).setup().get();

        Preference grid = drawer.findPreference("pref_drawer_grid_size");
        grid.getOnPreferenceClickListener().onPreferenceClick(grid);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker1)).setValue(7);
        ((NumberPicker) dialog.findViewById(R.id.picker2)).setValue(6);
        // The positive button stores the picker values; the idle that follows lets posted work
        // update the summary before it is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(7, SettingData.getDrawerGridRow(drawer));
        assertEquals(6, SettingData.getDrawerGridColumn(drawer));
        // The summary puts the row first, so rows 7 and columns 6 read as "7 x 6".
        assertEquals("7 x 6", grid.getSummary().toString());

        Preference scale = drawer.findPreference("pref_drawer_icon_scale");
        scale.getOnPreferenceClickListener().onPreferenceClick(scale);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.SeekBar) dialog.findViewById(R.id.drawerIconSizeseekBar)).setProgress(30);
        // A seek-bar progress of 30 must come out as a 90% summary and a stored portrait scale of
        // 0.9, which pins the mapping between bar and scale.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("90%", scale.getSummary().toString());
        assertEquals(0.9f, SettingData.getDrawerIconScalePort(drawer), 0.001f);

        com.model.s.launcher.setting.sub.IconListPreference animation = (com.model.s.launcher.setting.sub.IconListPreference) drawer.findPreference("pref_drawer_transition_animation");
        // showDialog is called directly with no saved state so the list dialog appears without a
        // click on the preference row.
        animation.showDialog(null);
        android.widget.ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list item at position 1 is the one stored as "SlideUp"; the key is read from default
        // shared preferences, not SettingData.
        shadowOf(list).performItemClick(1);
        ShadowLooper.idleMainLooper();
        assertEquals("SlideUp", android.preference.PreferenceManager.getDefaultSharedPreferences(drawer).getString("pref_drawer_transition_animation", null));

        Preference folders = drawer.findPreference("pref_drawer_folders");
        // The click listener still reports the click as handled even though the only result is a
        // dialog.
        assertTrue(folders.getOnPreferenceClickListener().onPreferenceClick(folders));
        android.app.Dialog prime = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> message = new java.util.ArrayList<>();
        assertTrue(prime.isShowing());
        // The notice is found by its text in the dialog's view tree, and exactly one view must
        // carry it.
        prime.getWindow().getDecorView().findViewsWithText(message, drawer.getString(R.string.prime_feature_msg), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        // No activity may be started, so the folders screen stays behind the notice.
        assertEquals(null, shadowOf(drawer).getNextStartedActivity());
    }

    /**
     * Sets every drawer preference up front and opens the drawer after each change, closing it
     * with back in between so the next open reads the new values.
     */
    @Test
    public void drawerOpensWithItsStoredSettings() {
        TestApps.registerApp("apple.app", "Apple");
        TestApps.registerApp("zebra.app", "Zebra");
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("pref_drawer_bg_color_style", "Transparent").putString("pref_drawer_slide_orientation", "Vertical")
                .putString("pref_drawer_transition_effect", "Cube").putString("pref_apps_sort_new_second", "1")
                .putInt("pref_drawer_grid_row", 1).putInt("pref_drawer_grid_column", 1).commit();
        Launcher launcher = TestApps.startLauncher();
        launcher.showAllApps(false, false);
        View host = launcher.findViewById(R.id.apps_customize_pane);
        // The "Transparent" style leaves a colour of 0, fully transparent, on the drawer host.
        assertEquals(0, ((ColorDrawable) host.getBackground()).getColor());
        assertTrue(launcher.mAppsCustomizeContent.mVertical);
        CellLayout first = (CellLayout) launcher.mAppsCustomizeContent.getChildAt(0);
        // With the sort value "1", Zebra must sit before Apple on the first page.
        assertEquals("zebra.app", String.valueOf(((ShortcutInfo) first.getShortcutsAndWidgets().getChildAt(0).getTag()).title));

        launcher.onBackPressed();
        prefs.edit().putString("pref_drawer_slide_orientation", "Horizontal").commit();
        launcher.showAllApps(false, false);
        ShadowLooper.idleMainLooper();
        View bar = host.findViewById(R.id.drawer_az_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A touch at y 1 on the A-Z bar selects the page that holds the matching app, which with
        // one app per page is page 1.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 1, 0));
        assertEquals(1, launcher.mAppsCustomizeContent.mCurrentPage);
        // The "Cube" transition is expected to leave page 1 rotated 90 degrees about Y.
        assertEquals(90f, launcher.mAppsCustomizeContent.getChildAt(1).getRotationY(), 0.01f);

        launcher.onBackPressed();
        prefs.edit().putString("pref_drawer_transition_animation", "SlideUp").commit();
        // The true argument animates the opening, so the host starts pushed down by the full
        // drag-layer height and reaches 0 after 300 ms.
        launcher.showAllApps(true, false);
        assertEquals(launcher.getDragLayer().getHeight(), host.getTranslationY(), 0.01f);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0f, host.getTranslationY(), 0.01f);

        launcher.onBackPressed();
        // Built without an intent; only its preferences are needed to change the background style
        // while the launcher keeps running.
        ABCDrawerPrefActivity drawer = Robolectric.buildActivity(ABCDrawerPrefActivity.class).setup().get();
        ((com.model.s.launcher.setting.sub.IconListPreference) drawer.findPreference("pref_drawer_bg_color_style")).showDialog(null);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2); // Dark: white labels
        ShadowLooper.idleMainLooper();
        launcher.showAllApps(false, false);
        assertEquals(0xFFFFFFFF, ((BubbleTextView) ((CellLayout) launcher.mAppsCustomizeContent.getChildAt(0)).getChildAt(0, 0)).getCurrentTextColor());
        launcher.onBackPressed();
        ((com.model.s.launcher.setting.sub.IconListPreference) drawer.findPreference("pref_drawer_bg_color_style")).showDialog(null);
        // Position 5 does not store a style at once; it opens a colour picker dialog that is
        // picked up next.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(5);
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker view is the first child of the first child of the dialog's custom frame.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((com.jaredrummler.android.colorpicker.ColorPickerView) layout.getChildAt(0)).setColor(0xFF336699, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        launcher.showAllApps(false, false);
        // The colour chosen in the picker becomes the drawer host's background on the next open.
        assertEquals(0xFF336699, ((ColorDrawable) host.getBackground()).getColor());
    }
}
