/*
 * Backs the app drawer settings screen. onCreate picks one of four preference XML layouts from the
 * model and the two night-mode flags, then looks up each drawer preference, attaches a listener to
 * it, and fills its summary from DeviceProfile and SettingData. The static helpers take the
 * activity as an argument and read its private fields. They show the row/column picker dialogs and
 * apply confirmed grid, text-size and icon-scale choices to the shared DeviceProfile, SettingData
 * and the visible summaries. Every helper dereferences mProfile or a preference field, so it can
 * only run after onCreate has completed past the DynamicGrid check.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.TwoStatePreference;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.BaseSettingActivity;
import com.model.s.launcher.setting.sub.IconListPreference;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public class ABCDrawerPrefActivity extends BaseSettingActivity {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Unlock state from AppUtil.isFeatureUnlock. It is read in onCreate and refreshed in onResume.
     * When false, the folders preference gets the prime click handler.
     */
    private boolean isCharge = false;
    /**
     * The DeviceProfile shared with DynamicGrid. The grid confirm helpers write the new row and
     * column counts straight into it, so the launcher's live profile changes without being
     * reloaded.
     */
    private DeviceProfile mProfile = null;

    /**
     * These preference references stay null until onCreate looks them up. The static helpers and
     * accessors below dereference several of them without checking for null.
     */
    private Preference pref_drawer_text_size = null;
    private Preference pref_drawer_icon_scale = null;
    private Preference pref_drawer_grid_size = null;
    private TwoStatePreference pref_drawer_swipe = null;
    private Preference pref_drawer_landscape_grid_size = null;
    private IconListPreference pref_drawer_transition_effect = null;
    private CheckBoxPreference pref_drawer_enable_quick_A_Z_bar = null;
    private Preference pref_drawer_folders = null;
    private ColorPickerPreference pref_drawer_icon_label_color = null;
    private IconListPreference pref_drawer_bg_color_style = null;
    /**
     * Not used by this class's own methods. It is only read and written through the static
     * getDrawerTitleSize and setDrawerTitleSize accessors.
     */
    private int mDrawerTitleSize = DEFAULT_ZERO;
    /**
     * Eight matches the number of steps the seek bar is divided into by getTitleText and
     * onIconScaleConfirm. Those two methods use the literal 8 rather than this field.
     */
    private final int mTitlePart = 8;

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The base class may leave mToolbar null, so the title is set only when it exists.
        if (mToolbar != null)
            mToolbar.setTitle(R.string.pref_drawer_title);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean nightLight = SettingData.getNightModeEnable(this);
        // The launcher_model_s10 model uses the layouts ending in _s, and every other model uses
        // the plain ones. In both branches the night layout is chosen only when night mode and the
        // night drawer option are both enabled.
        switch (mModel) {
            case "launcher_model_s10":
                if(nightLight && SettingData.getNightModeDrawer(this)){
                    addPreferencesFromResource(R.xml.launcher_setting_night_drawer_s);
                }else {
                    addPreferencesFromResource(R.xml.launcher_setting_drawer_s);
                }
                break;
            default:
                if(nightLight && SettingData.getNightModeDrawer(this)){
                    addPreferencesFromResource(R.xml.launcher_setting_night_drawer);
                }else {
                    addPreferencesFromResource(R.xml.launcher_setting_drawer);
                }
                break;
        }
        LauncherAppState appState = LauncherAppState.getInstance(this);
        DynamicGrid dynamicGrid = appState.getDynamicGrid();
        // Without a DynamicGrid there is no DeviceProfile, and the summary code further down
        // dereferences mProfile. Returning right after finish() skips all the wiring.
        if (dynamicGrid == null) {
            finish();
            return;
        }
        isCharge = AppUtil.isFeatureUnlock(this);
        mProfile = dynamicGrid.getDeviceProfile();
        if ((pref_drawer_swipe = (TwoStatePreference) findPreference("pref_drawer_swipe")) != null) {
            // The swipe toggle is kept only on iOS-style builds that are not OS14 builds.
            // Everywhere else it is removed from the root screen.
            if (Utilities.IS_IOS_LAUNCHER && !Utilities.IS_OS14_LAUNCHER) {
                pref_drawer_swipe.setOnPreferenceChangeListener(new DrawerSwipeAndOrientationChangeListener(this, 0));
            } else
                getPreferenceScreen().removePreference(pref_drawer_swipe);
        }

        if ((pref_drawer_grid_size = findPreference("pref_drawer_grid_size")) != null)
            pref_drawer_grid_size.setOnPreferenceClickListener(new MultiScreenPrefClickListener(this, 0));

        if ((pref_drawer_landscape_grid_size = findPreference("pref_drawer_landscape_grid_size")) != null)
            pref_drawer_landscape_grid_size.setOnPreferenceClickListener(new DrawerGridAndScaleClickListener(this, 0));
        pref_drawer_transition_effect = (IconListPreference) findPreference("pref_drawer_transition_effect");
        pref_drawer_enable_quick_A_Z_bar = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");
        findPreference("pref_drawer_enable_app_suggestions");
        if (!Utilities.IS_CREATIVE_LAUNCHER) {
            Preference autoShowKeyboard = findPreference("pref_drawer_enable_auto_show_search_keyboard");
            if (autoShowKeyboard != null) getPreferenceScreen().removePreference(autoShowKeyboard);
        }
        findPreference("pref_apps_sort_new_second");

        // On iOS builds the folders entry is removed from the pref_drawer_operation group, but the
        // field still holds it. It is therefore still passed to the prime helpers and given a
        // summary below.
        if ((pref_drawer_folders = findPreference("pref_drawer_folders")) != null) {
            if (Utilities.IS_IOS_LAUNCHER) {
                PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("pref_drawer_operation");
                if (preferenceGroup != null) preferenceGroup.removePreference(pref_drawer_folders);
            } else
                pref_drawer_folders.setOnPreferenceClickListener(new DrawerFoldersAndTextSizeClickListener(this, 0));
        }
        Preference pref_hide_apps = findPreference("pref_hide_apps");
        if (pref_hide_apps != null)
            pref_hide_apps.setOnPreferenceClickListener(new HideAppsChooserClickListener(this, 1));
        IconListPreference pref_drawer_slide_orientation = (IconListPreference) findPreference("pref_drawer_slide_orientation");
        if (pref_drawer_slide_orientation != null)
            pref_drawer_slide_orientation.setOnPreferenceChangeListener(new DrawerSwipeAndOrientationChangeListener(this, 1));
        IconListPreference pref_drawer_transition_animation = (IconListPreference) findPreference("pref_drawer_transition_animation");
        if (pref_drawer_transition_animation != null)
            pref_drawer_transition_animation.setOnPreferenceChangeListener(new DrawerAnimationAndColorChangeListener(this, 0));
        pref_drawer_icon_label_color = (ColorPickerPreference) findPreference("pref_drawer_icon_label_color");
        if ((pref_drawer_icon_scale = findPreference("pref_drawer_icon_scale")) != null) {
            // The icon scale shown depends on the orientation the application context reports
            // right now. A stored scale of 0.9 is displayed as 90%, and the cast truncates any
            // fraction toward zero.
            float drawerIconScalePref = LauncherApplication.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    SettingData.getDrawerIconScaleLand(LauncherApplication.getContext()) :
                    SettingData.getDrawerIconScalePort(LauncherApplication.getContext());
            int iconScale = (int) (drawerIconScalePref * 100);
            pref_drawer_icon_scale.setSummary(iconScale + "%");
            pref_drawer_icon_scale.setOnPreferenceClickListener(new DrawerGridAndScaleClickListener(this, 1));
        }
        if ((pref_drawer_text_size = findPreference("pref_drawer_text_size")) != null) {
            int textSize = (int) (SettingData.getDrawerTextSize(this) * 100);
            // Values from 101 to 105 are shown as 100%. For example, a stored size of 1.03 gives
            // 103 and is shown as 100%, while 1.06 is shown as 106%.
            if (textSize > 100 && textSize <= 105)
                textSize = 100;
            pref_drawer_text_size.setSummary(textSize + "%");
            pref_drawer_text_size.setOnPreferenceClickListener(new DrawerFoldersAndTextSizeClickListener(this, 1));
        }
        if ((pref_drawer_bg_color_style = (IconListPreference) findPreference("pref_drawer_bg_color_style")) != null){
            int mFontColor = SettingData.getDrawerBgColor(this);
            // Passes the stored background color to the list preference so it can preview it.
            pref_drawer_bg_color_style.setmPreviewColor(mFontColor);
            pref_drawer_bg_color_style.setOnPreferenceChangeListener(new ColorAndSortChangeListener(this, 1));
        }
        // The click handler is attached only while the feature is locked, but the prime layout is
        // applied in every case.
        if (!isCharge) LauncherSetting.setupPrimePreferenceClick(this, pref_drawer_folders);
        LauncherSetting.setupPrimePreferenceLayout(pref_drawer_folders);

        // `true ^ x` is the same as `!x`, so transition effects are disabled while vertical
        // orientation is on. This line and the two grid summaries below do not check for null, so
        // each loaded XML layout must define these keys.
        pref_drawer_transition_effect.setEnabled(true ^ SettingData.getIsVerticalOrientation(this));
        if (pref_drawer_enable_quick_A_Z_bar != null)
            pref_drawer_enable_quick_A_Z_bar.setEnabled(true);
        // Summary format is rows then columns, for example "5 x 4".
        pref_drawer_grid_size.setSummary(mProfile.allAppsPortraitGridNumRows + " x "
                + mProfile.allAppsPortraitGridNumCols);
        pref_drawer_landscape_grid_size.setSummary(mProfile.allAppsLandscapeGridNumRows + " x "
                + mProfile.allAppsLandscapeGridNumCols);
        if (pref_drawer_folders != null) {
            pref_drawer_folders.setSummary(R.string.pref_drawer_folder_summary);
        }
    }

    /**
     * Lets code outside the class reach this private field, which stays null until onCreate has
     * run.
     */
    public static ColorPickerPreference getIconLabelColorPref(ABCDrawerPrefActivity activity) {
        return activity.pref_drawer_icon_label_color;
    }

    public static Preference getIconScalePref(ABCDrawerPrefActivity activity) {
        return activity.pref_drawer_icon_scale;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the unlock state when the user returns, for example after unlocking the
        // feature on another screen.
        isCharge = AppUtil.isFeatureUnlock(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1112 restarts this screen without a transition animation, whatever the result
        // code, so the preference XML is loaded again from scratch. Because this check runs before
        // the RESULT_OK block, the code below can still run for the same call.
        if (requestCode == 1112) {
            finish();
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
        if (resultCode == RESULT_OK) {
            // Every result handled below depends on extras, so a null intent ends processing here.
            if (data == null) return;
            if (requestCode == 33) {
                String dataStringExtra = data.getStringExtra("intent_key_apps");
                // Request 33 saves the returned string extra as the hidden-apps JSON. Any
                // exception it throws is silently dropped.
                try {
                    com.model.s.launcher.hide.HideAppsShowActivity.setHideAppsJson(this, dataStringExtra, false);
                } catch (Exception ignored) {
                }
            }
            if (requestCode == 34) {
                // Request 34 returns a list of component names. A non-empty list is re-broadcast,
                // using the same intent with a new action and limited to the launcher's package.
                // The folder-change flag is set even when the list is empty.
                ArrayList<ComponentName> array = data.getParcelableArrayListExtra("intent_key_apps");
                if (array.size() > 0) {
                    data.setAction("com.model.s10.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT");
                    data.setPackage("com.model.s10.launcher");
                    sendBroadcast(data);
                }
                SettingData.setDrawerFolderChange(this);
            }
        }
    }

    /**
     * The pickers are set up after show() because their views come from the dialog's layout and
     * can only be found once the dialog is showing. Both pickers allow 2 to 10 and start at the
     * profile's current portrait rows and columns. Cancel simply closes the dialog.
     */
    public static void showPortraitGridDialog(final ABCDrawerPrefActivity activity, final Activity context) {
        MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(context);
        mBuilder.setTitle(R.string.pref_drawer_portrait_grid_size_title)
                .setView(R.layout.two_number_picker_preference_layout)
                .setPositiveButton(R.string.confirm, new PortraitGridConfirmListener(context, 0, activity))
                .setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = mBuilder.show();
        View decorView = dialog.getWindow().getDecorView();
        if (decorView != null) {
            NumberPicker np1 = (NumberPicker) decorView.findViewById(R.id.picker1);
            np1.setMaxValue(10);
            np1.setMinValue(2);
            np1.setValue(activity.mProfile.allAppsPortraitGridNumRows);
            TextView title1 = (TextView) decorView.findViewById(R.id.title1);
            title1.setText(R.string.row);
            NumberPicker np2 = (NumberPicker) decorView.findViewById(R.id.picker2);
            np2.setMaxValue(10);
            np2.setMinValue(2);
            np2.setValue(activity.mProfile.allAppsPortraitGridNumCols);
            TextView title2 = (TextView) decorView.findViewById(R.id.title2);
            title2.setText(R.string.column);
        }
    }

    /**
     * Saves the picked portrait grid to the live profile and SettingData, then compares it against
     * the stored default row and column counts. When either count is above its default, the
     * portrait icon scale is lowered to fit the smaller cells. Otherwise the item scale size is
     * reset to 1, which is a separate setting from the icon scale.
     */
    public static void onPortraitGridConfirm(ABCDrawerPrefActivity activity, Activity context, DialogInterface dialog) {
        View decorView = ((AlertDialog) dialog).getWindow().getDecorView();
        if (decorView != null) {
            NumberPicker np1 = (NumberPicker) decorView.findViewById(R.id.picker1);
            NumberPicker np2 = (NumberPicker) decorView.findViewById(R.id.picker2);
            activity.mProfile.allAppsPortraitGridNumRows = np1.getValue();
            activity.mProfile.allAppsPortraitGridNumCols = np2.getValue();
            SettingData.setDrawerGridRow(context, np1.getValue());
            SettingData.setDrawerGridColumn(context, np2.getValue());
            int row = SettingData.getDrawerDefaultSize(context, "pref_drawer_grid_row_sizepref_default_size");
            int column = SettingData.getDrawerDefaultSize(context, "pref_drawer_grid_cloumn_sizepref_default_size");
            int mRow = np1.getValue();
            int mColumn = np2.getValue();
            if (mRow > row || mColumn > column) {
                // The first fit check uses Utilities.getIconSize, while every later check inside
                // the loop recomputes the size from sIconTextureWidth.
                int iconSize = Utilities.getIconSize(context, 2);
                float size = SettingData.getDrawerIconScalePort(context);
                DeviceProfile mDeviceProfile = activity.mProfile;
                int cellWidth = mDeviceProfile.availableWidthPx;
                int cellHeight = mDeviceProfile.availableHeightPx - mDeviceProfile.searchBarHeightPx;
                // The cell sizes use the profile counts that were just overwritten above, so they
                // describe the new grid rather than the old one.
                float cellHeightCanFit = (float) (cellHeight) / mDeviceProfile.allAppsPortraitGridNumRows;
                float cellWidthCanFit = (((float) cellWidth) / mDeviceProfile.allAppsPortraitGridNumCols);
                // Shrink the icon scale until the icon fits the smaller cells
                while (size > 0.50f && ((iconSize / cellWidthCanFit) > 0.8f || (iconSize / cellHeightCanFit) > 0.7f)) {
                    // Example: with a width of 1080 and 5 columns, each cell is 216 wide. With a
                    // texture width of 192 and a starting scale of 1.0, the scale drops to 0.95
                    // (182, ratio 0.84) and then 0.90 (172, ratio 0.796). The loop stops there, as
                    // long as the height ratio is also at or below 0.7.
                    size -= 0.05f;
                    iconSize = (int) (Utilities.sIconTextureWidth * size);
                }
                SettingData.setDrawerIconScalePort(context, size);
            } else {
                SettingData.setDrawerItemScaleSize(context, 1f);
            }
            activity.pref_drawer_grid_size.setSummary(np1.getValue() +
            " x " +
            np2.getValue());
        }
        dialog.dismiss();
    }

    /**
     * Works the same way as the portrait dialog, using the landscape counts from the profile.
     * Unlike the portrait version, it does not check the decor view for null.
     */
    public static void showLandscapeGridDialog(final ABCDrawerPrefActivity activity, final Activity context) {
        MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(context);
        mBuilder.setTitle(R.string.pref_drawer_landscape_grid_size_title)
                .setView(R.layout.two_number_picker_preference_layout)
                .setPositiveButton(R.string.confirm, new LandscapeGridConfirmListener(0, activity, context))
                .setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = mBuilder.show();
        View decorView = dialog.getWindow().getDecorView();
        NumberPicker np1 = (NumberPicker) decorView.findViewById(R.id.picker1);
        np1.setMaxValue(10);
        np1.setMinValue(2);
        np1.setValue(activity.mProfile.allAppsLandscapeGridNumRows);
        TextView title1 = (TextView) decorView.findViewById(R.id.title1);
        title1.setText(R.string.row);
        NumberPicker np2 = (NumberPicker) decorView.findViewById(R.id.picker2);
        np2.setMaxValue(10);
        np2.setMinValue(2);
        np2.setValue(activity.mProfile.allAppsLandscapeGridNumCols);
        TextView title2 = (TextView) decorView.findViewById(R.id.title2);
        title2.setText(R.string.column);
    }

    /**
     * Saves the picked landscape grid to the profile and SettingData. It then sets the landscape
     * item scale so the grid fits within a 3-row by 6-column baseline.
     */
    public static void onLandscapeGridConfirm(ABCDrawerPrefActivity activity, Activity context, DialogInterface dialog) {
        View decorView = ((AlertDialog) dialog).getWindow().getDecorView();
        NumberPicker np1 = (NumberPicker) decorView.findViewById(R.id.picker1);
        NumberPicker np2 = (NumberPicker) decorView.findViewById(R.id.picker2);
        activity.mProfile.allAppsLandscapeGridNumRows = np1.getValue();
        activity.mProfile.allAppsLandscapeGridNumCols = np2.getValue();
        SettingData.setDrawerLandscapeGridRow(context, np1.getValue());
        SettingData.setDrawerLandscapeGridColumn(context, np2.getValue());
        int mRow = np1.getValue();
        int mColumn = np2.getValue();
        // The grid counts as larger than 3 x 6 if either count is above its limit. When rows + 3
        // >= columns, rows decide the scale: 4 x 6 gives 3/4 = 0.75. Otherwise columns decide it:
        // 3 x 8 gives 6/8 = 0.75, and 2 x 7 gives 6/7 ≈ 0.857.
        if (mRow > 3 || mColumn > 6) {
            if (mRow + 3 >= mColumn) {
                SettingData.setDrawerItemScaleSizeLand(context, 3f / mRow);
            } else {
                SettingData.setDrawerItemScaleSizeLand(context, 6f / mColumn);
            }
        } else {
            SettingData.setDrawerItemScaleSizeLand(context, 1f);
        }
        activity.pref_drawer_landscape_grid_size.setSummary(np1.getValue() +
        " x " +
        np2.getValue());
        dialog.dismiss();
    }

    /**
     * Converts the seek bar position to a 60–140 step with getTitleText and stores it as a
     * fraction, so 110 becomes 1.1. The dialog is dismissed only when the seek bar is found.
     */
    public static void onTextSizeConfirm(ABCDrawerPrefActivity activity, Activity context, DialogInterface dialog) {
        SeekBar seekBar = (SeekBar) ((Dialog) dialog).getWindow().getDecorView().findViewById(R.id.drawerIconSizeseekBar);
        if (seekBar != null) {
            SettingData.setDrawerTextSize(context, (float) (getTitleText(seekBar) / 100.0));
            activity.pref_drawer_text_size.setSummary(getTitleText(seekBar) + "%");
            dialog.dismiss();
        }
    }

    /**
     * Rounds the seek bar progress to the nearest of eight equal parts and maps it to 60–140% in
     * steps of 10. It stores the value only for the icon scale preference, but sets the summary on
     * whichever preference it was given.
     */
    public static void onIconScaleConfirm(ABCDrawerPrefActivity activity, Preference preference, Activity context, DialogInterface dialog) {
        ProgressBar seekBar = ((SeekBar) ((Dialog) dialog).getWindow().getDecorView().findViewById(R.id.drawerIconSizeseekBar));
        if (seekBar != null) {
            StringBuilder mStringBuilder = new StringBuilder();
            // The seek bar's max must be at least 8, or this divisor becomes zero and the division
            // below throws.
            int mPIxelDivide = seekBar.getMax() / 8;
            int mCurrentPixel = seekBar.getProgress();
            int mPercentDivide = mCurrentPixel / mPIxelDivide;
            // Example: with max 800 the part size is 100. Progress 349 gives 3 with remainder 49,
            // which stays 3, so the result is 90%. Progress 350 has remainder 50, which is not
            // under half a part, so it rounds up to 4 and 100%.
            if ((mCurrentPixel % mPIxelDivide) < (mPIxelDivide / 2))
                mPercentDivide += 0;
            else
                mPercentDivide += 1;
            // This local variable shadows the instance field of the same name. The field is left
            // unchanged.
            int mDrawerTitleSize = 60 + 10 * mPercentDivide;
            if (mDrawerTitleSize <= 60)
                mDrawerTitleSize = 60;
            if (mDrawerTitleSize >= 140)
                mDrawerTitleSize = 140;
            if (preference == activity.pref_drawer_icon_scale) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The step shown in the summary is what is stored, so 90% stores a scale of
                    // 0.9. The result is saved for the current orientation only.
                    SettingData.setDrawerIconScaleLand(context, (float) (mDrawerTitleSize / 100.0));
                } else {
                    SettingData.setDrawerIconScalePort(context, (float) (mDrawerTitleSize / 100.0));
                }
            }
            mStringBuilder.append(mDrawerTitleSize)
                    .append("%");
            preference.setSummary(mStringBuilder.toString());
        }
        // Runs even when the seek bar was not found, unlike onTextSizeConfirm, which only
        // dismisses when it finds one.
        dialog.dismiss();
    }

    /**
     * Maps progress to 60–140 using bands centred on each multiple of max/8, with edges at half a
     * part. A value exactly on an edge goes to the lower band. With max 800, progress 350 gives
     * 90, whereas onIconScaleConfirm rounds the same progress up to 100. If no band matches, which
     * can only happen with negative progress, the raw progress is returned.
     */
    private static int getTitleText(SeekBar seekBar) {
        final int mOnePercent = seekBar.getMax() / 8;/*每份的宽度*/
        final int mCurrentProgress = seekBar.getProgress();/*获取当前的位置*/
        int mCurrentPercent = mCurrentProgress;
        if (mCurrentProgress >= 0 && mCurrentProgress <= mOnePercent / 2.0) {
            mCurrentPercent = 60;
        } else if (mCurrentProgress > (mOnePercent / 2.0) && mCurrentProgress <= (mOnePercent * 3.0 / 2.0)) {
            mCurrentPercent = 70;
        } else if (mCurrentProgress > (mOnePercent * 3 / 2.0) && mCurrentProgress <= (mOnePercent * 5.0 / 2.0)) {
            mCurrentPercent = 80;
        } else if (mCurrentProgress > (mOnePercent * 5 / 2.0) && mCurrentProgress <= (mOnePercent * 7.0 / 2.0)) {
            mCurrentPercent = 90;
        } else if (mCurrentProgress > (mOnePercent * 7 / 2.0) && mCurrentProgress <= (mOnePercent * 9.0 / 2.0)) {
            mCurrentPercent = 100;
        } else if (mCurrentProgress > (mOnePercent * 9 / 2.0) && mCurrentProgress <= (mOnePercent * 11.0 / 2.0)) {
            mCurrentPercent = 110;
        } else if (mCurrentProgress > (mOnePercent * 11 / 2.0) && mCurrentProgress <= (mOnePercent * 13.0 / 2.0)) {
            mCurrentPercent = 120;
        } else if (mCurrentProgress > (mOnePercent * 13 / 2.0) && mCurrentProgress <= (mOnePercent * 15.0 / 2.0)) {
            mCurrentPercent = 130;
        } else if (mCurrentProgress > (mOnePercent * 15 / 2.0) && mCurrentProgress <= seekBar.getMax()) {
            mCurrentPercent = 140;
        }
        return mCurrentPercent;
    }

    public static IconListPreference getTransitionEffectPref(ABCDrawerPrefActivity activity) {
        return activity.pref_drawer_transition_effect;
    }

    public static IconListPreference getBgColorStylePref(ABCDrawerPrefActivity activity) {
        return activity.pref_drawer_bg_color_style;
    }

    /**
     * Only these two accessors touch the field, from outside the class.
     */
    public static void setDrawerTitleSize(ABCDrawerPrefActivity activity, int drawerTitleSize) {
        activity.mDrawerTitleSize = drawerTitleSize;
    }

    public static int getDrawerTitleSize(ABCDrawerPrefActivity activity) {
        return activity.mDrawerTitleSize;
    }

    /**
     * Always returns 8.
     */
    public static int getTitlePart(ABCDrawerPrefActivity activity) {
        return activity.mTitlePart;
    }

    /**
     * Delegates every click to a MultiScreenPrefClickListener built with the same activity and
     * mode, and returns that listener's result unchanged.
     */
    public static final class OnDrawerStylePreferenceClickListener implements Preference.OnPreferenceClickListener {
        private final MultiScreenPrefClickListener mListener;

        public OnDrawerStylePreferenceClickListener(android.preference.PreferenceActivity activity, int mode) {
            mListener = new MultiScreenPrefClickListener(activity, mode);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            return mListener.onPreferenceClick(preference);
        }
    }
}
