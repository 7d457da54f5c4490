/*
 * Builds the desktop settings screen and keeps each preference's summary in step with the values
 * stored through SettingData. The screen loads one of two preference XML resources, chosen by the
 * model string. Icon scale and text size are edited in dialogs that hold a seek bar. While the
 * user drags, the bar's listener snaps the progress through LauncherSetting helpers and keeps the
 * snapped value in an activity field. The confirm button reads the bar back, stores the value and
 * updates the summary. Static helpers take the activity as a parameter so the anonymous listeners
 * and static dialog code can reach its fields and its icon-scale preference.
 */
package com.model.s.launcher.setting.pref;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.DynamicGrid;
import com.model.s.launcher.IconScaleSeekBar;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.sub.IconListPreference;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

public class DesktopPrefActivity extends BaseSettingActivity {
	
	public static final int DEFAULT_MODE = 0;
	/**
	 * Kept as fields so that dialog code and save methods can update summaries later; the
	 * icon-scale preference is also compared by identity to decide whether a save applies to
	 * desktop scale.
	 */
	private Preference pref_desktop_grid_size = null;
	private Preference pref_desktop_text_size = null;
	private Preference pref_desktop_icon_scale = null;
	/**
	 * Set only when a dynamic grid exists; read at the end of onCreate to show the rows x columns
	 * summary.
	 */
	private DeviceProfile mProfile = null;
	/**
	 * Last snapped progress of the icon-scale bar; the text-size bar uses the title field below in
	 * the same way.
	 */
	private int mDesktopIconSize = 0;;
	private int mDesktopTitleSize = 0;;
	/**
	 * Passed as the part count to the LauncherSetting snapping helpers.
	 */
	private final int mIconPart    = 8;
	private final int mTitlePart    = 8;

	public DesktopPrefActivity() {
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		String model = mModel;
		// mModel comes from the base activity; only the exact "launcher_model_ios" value selects
		// the alternate layout.
		if (!model.equals("launcher_model_ios")) {
			addPreferencesFromResource(R.xml.launcher_settings_desktop);
		} else {
			addPreferencesFromResource(R.xml.launcher_settings_desktop_i);
		}
		LauncherAppState app = LauncherAppState.getInstance(this);
		DynamicGrid dynamicGrid = app.getDynamicGrid();
		// Without a grid there is no device profile for the grid summary, so the screen closes
		// before any preference is wired.
		if(dynamicGrid == null){
			finish();
			return;
		}else {
			mProfile = dynamicGrid.getDeviceProfile();
		}
		CheckBoxPreference pref_add_new_apps_icon_to_desktop = (CheckBoxPreference)findPreference("pref_add_new_apps_icon_to_desktop");
		if (pref_add_new_apps_icon_to_desktop != null) {
			pref_add_new_apps_icon_to_desktop.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				public boolean onPreferenceClick(Preference preference) {
					// Below Oreo, or when this app is already the default home app, returning
					// false leaves the normal checkbox toggle untouched.
					if (!Utilities.ATLEAST_OREO || Utilities.isDefaultLauncher(DesktopPrefActivity.this)) {
						return false;
					}

					CheckBoxPreference checkboxPreference = (CheckBoxPreference) preference;
					// The checkbox has already toggled when this listener runs, so checked means
					// the user just tried to enable it; the change is undone and a dialog explains
					// why. Turning the option off passes through.
					if (checkboxPreference.isChecked()) {
						checkboxPreference.setChecked(false);
						MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(DesktopPrefActivity.this);
						
						StringBuilder message = new StringBuilder();
						message.append(getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o));
						// The device brand picks an extra brand-specific instruction string, with
						// a generic message as the fallback.
						if (Build.BRAND.equals("Xiaomi")) {
							message.append(getResources().getString(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg));
						} else if (Build.BRAND.equals("Meizu")) {
							message.append(getResources().getString(R.string.pref_set_default_launcher_dialog_on_meizu_msg));
						} else if (Build.BRAND.equals("HONOR")) {
							message.append(getResources().getString(R.string.pref_set_default_launcher_dialog_on_honor_msg));
						} else {
							message.append(getResources().getString(R.string.pref_set_default_launcher_dialog_on_msg));
						}
						alert.setMessage(message.toString());
						
						alert.setTitle(R.string.pref_set_default_launcher_title);
						alert.setPositiveButton(R.string.pref_set_default_launcher_title, new OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent launcherSetting = new Intent();
								// Opens the system home-app settings; once the user makes this the
								// default launcher, the early return above lets the checkbox be
								// enabled.
								launcherSetting.setAction(Settings.ACTION_HOME_SETTINGS);
								startActivity(launcherSetting);
							}
						});
						alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
							public void onDismiss(DialogInterface dialog) {
							}
						}).show();
					}
					return false;
				}
			});

		}
		pref_desktop_grid_size = findPreference("pref_desktop_grid_size");
		if (pref_desktop_grid_size != null) {
			// Returning false leaves the click to the preference's default handling.
			pref_desktop_grid_size.setOnPreferenceClickListener(preference -> false);
		}

		IconListPreference horizontal_margin = (IconListPreference)findPreference("pref_desktop_horizontal_margin");
		if(horizontal_margin != null){
			// The stored margin is used directly as an index into the entries array, so it must
			// lie within the array's bounds. For example, a stored 1 shows entries[1].
			String summary = getResources().getStringArray(R.array.pref_desktop_margin_entries)[SettingData.getDesktopHorizontalMargin(this)];
			horizontal_margin.setSummary(summary);
			horizontal_margin.setOnPreferenceChangeListener((preference, newValue) -> {
					// The new value arrives as the list's entry-value string and is parsed and
					// used as an index, so the entry values must be "0" to "n-1" in the same order
					// as the entries.
					String value = getResources().getStringArray(R.array.pref_desktop_margin_entries)[Integer.parseInt((String)newValue)];
					horizontal_margin.setSummary(value);
					return true;
			});
		}


		IconListPreference vertical_margin = (IconListPreference)findPreference("pref_desktop_vertical_margin");
		if(vertical_margin != null){
			String summary = getResources().getStringArray(R.array.pref_desktop_margin_entries)[SettingData.getDesktopVerticalMargin(this)];
			vertical_margin.setSummary(summary);
			vertical_margin.setOnPreferenceChangeListener((preference, newValue) -> {
					String value = getResources().getStringArray(R.array.pref_desktop_margin_entries)[Integer.parseInt((String)newValue)];
					vertical_margin.setSummary(value);
					return true;
			});
		}

		pref_desktop_icon_scale = (Preference) findPreference("pref_desktop_icon_scale");
		if (pref_desktop_icon_scale != null) {
			// The scale is stored as a fraction and the cast truncates; for example, 1.2 becomes
			// 120 and the summary reads "120%".
			int icon_scale = (int) (SettingData.getDesktopIconScale(this) * 100);
			pref_desktop_icon_scale.setSummary(icon_scale + "%");
			pref_desktop_icon_scale.setOnPreferenceClickListener(preference -> {
					showIconScaleDialog(DesktopPrefActivity.this, DesktopPrefActivity.this, pref_desktop_icon_scale);
					return false;
			});
		}

		pref_desktop_text_size = (Preference) findPreference("pref_desktop_text_size");
		if (pref_desktop_text_size != null) {
			int text_size = (int) (SettingData.getDesktopTextSize(this) * 100);
			// Values just above 100 are shown as 100; for example, a stored 1.05 gives 105, and
			// the summary reads "100%".
			if(text_size > 100 && text_size <=105) {
				text_size = 100;
			}
			pref_desktop_text_size.setSummary(text_size + "%");
			pref_desktop_text_size.setOnPreferenceClickListener(preference -> {
					showTextSizeDialog(DesktopPrefActivity.this);
					return false;
			});
		}

		if (pref_desktop_grid_size != null) {
			pref_desktop_grid_size.setSummary((int)mProfile.numRows + " x " + (int)mProfile.numColumns);
		}

	}

	/**
	 * The dialog's starting position comes from LauncherSetting.getTitleProgress applied to the
	 * stored size as a percentage.
	 */
	private void showTextSizeDialog(Activity context){
		MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(DesktopPrefActivity.this);
		alert.setTitle(R.string.pref_desktop_text_size_title);
		int currentLeve;
		alert.setView(R.layout.pref_seekbar_drawericonsize);
		// Only confirm persists the value through saveTextSize. Cancel closes the dialog, so
		// dragging alone changes only mDesktopTitleSize and never the stored setting.
		alert.setPositiveButton(R.string.confirm, (dialog, which) -> {
				saveTextSize(DesktopPrefActivity.this,context,dialog);

		});
		alert.setNegativeButton(R.string.cancel, null);

		// The custom view is inflated when the dialog is shown, so the seek bar can only be found
		// after show().
		AlertDialog dialog = alert.show();
		View mView = dialog.getWindow().getDecorView();
		SeekBar seekBar = (SeekBar) mView.findViewById(R.id.drawerIconSizeseekBar);
		seekBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.seekbar_nine_background));
		currentLeve = LauncherSetting.getTitleProgress(seekBar,(int)(SettingData.getDesktopTextSize(context)*100));
		seekBar.setProgress(currentLeve);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The bar is snapped to a standard step, and setProgress fires this callback again
				// with the snapped value. That value now equals the stored field, so the second
				// call stops there.
				if (getDesktopTitleSize(DesktopPrefActivity.this) != progress) {
					int standerProgress = LauncherSetting.getStanderProgress(seekBar,getTitlePart(DesktopPrefActivity.this));
					setDesktopTitleSize(DesktopPrefActivity.this,standerProgress);
					seekBar.setProgress(getDesktopTitleSize(DesktopPrefActivity.this));
				}
			}
		});
	}

	public static int getDesktopIconSize(DesktopPrefActivity activity) {
		return activity.mDesktopIconSize;
	}

	public static int getIconPart(DesktopPrefActivity activity) {
		return activity.mIconPart;
	}

	public static int getTitlePart(DesktopPrefActivity activity) {
		return activity.mTitlePart;
	}

	public static int getDesktopTitleSize(DesktopPrefActivity activity) {
		return activity.mDesktopTitleSize;
	}

	public static void setDesktopTitleSize(DesktopPrefActivity activity, int desktopTitleSize) {
		activity.mDesktopTitleSize = desktopTitleSize;
	}

	public static Preference getIconScalePreference(DesktopPrefActivity activity) {
		return activity.pref_desktop_icon_scale;
	}

	public static void setDesktopIconSize(DesktopPrefActivity activity, int desktopIconSize) {
		activity.mDesktopIconSize = desktopIconSize;
	}

	public static void showIconScaleDialog(DesktopPrefActivity activity, Activity activity1, Preference preference) {
		MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(activity);
		alert.setTitle(R.string.pref_icon_scale_title);
		int currentLeve;
		// A preference other than this activity's icon-scale preference starts the bar at 0.
		if(getIconScalePreference(activity) == preference){
			currentLeve = (int)(SettingData.getDesktopIconScale(activity1)*100);
		}else{
			currentLeve = 0;
		}
		alert.setView(R.layout.pref_seekbar_drawericonsize);
		alert.setPositiveButton(R.string.confirm,new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				saveIconScale(activity, preference, activity1, dialog);

			}
		});
		alert.setNegativeButton(R.string.cancel,null);

		AlertDialog dialog = alert.show();
		View mView = dialog.getWindow().getDecorView();
		IconScaleSeekBar seekBar = (IconScaleSeekBar)mView.findViewById(R.id.drawerIconSizeseekBar);
		// Gives the bar 160 steps; getIconProgress converts between a bar position and a
		// percentage.
		seekBar.setMax(200 - 40);
		seekBar.setProgressDrawable(ContextCompat.getDrawable(activity1, R.drawable.seekbar_nine_background));
		currentLeve= LauncherSetting.getIconProgress(seekBar,currentLeve);
		seekBar.setProgress(currentLeve);
		// the available range only shrinks on grids with more than five rows
		int column = SettingData.getDesktopGridRow(activity.getApplicationContext());
		// The variable first holds the row count, then the row count minus the column count, which
		// picks the limit. For example, 7x5 gives 2 and a limit of 160, 6x5 gives 1 and 100, and
		// 6x6 gives 0 and 80.
		if(column > 5){
			column -= SettingData.getDesktopGridColumn(activity.getApplicationContext());
			if(column >= 2){
	            seekBar.setProgressAvailable(160);
            } else if(column == 1){
	            seekBar.setProgressAvailable(100);
            } else {
	            seekBar.setProgressAvailable(80);
            }
		}
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (getDesktopIconSize(activity) != progress) {
					// Same snapping guard as the text-size bar, but this helper also takes the
					// application context, which the text-size helper does not.
					int standerProgressLimited = LauncherSetting.getStanderProgressLimited(activity.getApplicationContext(), seekBar,getIconPart(activity));
					setDesktopIconSize(activity,standerProgressLimited);
					seekBar.setProgress(getDesktopIconSize(activity));
				}
			}
		});

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Pauses and resumes the analytics agent in step with the activity lifecycle.
		MobclickAgent.onPause(this);

	}

	@Override
	public final void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// mToolbar comes from the base activity and may be null, so the title is set only when it
		// exists.
		if(mToolbar != null){
			mToolbar.setTitle(R.string.pref_desktop_title);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * The bar is read back from the dialog's view and its percentage is divided by 100. The result
	 * is stored only when the preference is the desktop icon-scale one, but the summary is always
	 * updated. The dialog is dismissed even if the bar is missing.
	 */
	public static void saveIconScale(DesktopPrefActivity activity, Preference preference, Activity activity1, DialogInterface dialog) {
		Dialog mDialog = (Dialog)dialog;
		View mView = mDialog.getWindow().getDecorView();
		SeekBar seekBar = (SeekBar)mView.findViewById(R.id.drawerIconSizeseekBar);
		if(seekBar != null){
			float value = (float)(LauncherSetting.getIconProgress(seekBar) / 100.0);
			if(preference == getIconScalePreference(activity)){
				SettingData.setDesktopIconScale(activity1, value);
				// On the iOS-style launcher, a scale of 1.4 or more (140% or above) also hides
				// icon labels; lowering the scale here never turns them back on.
				if(value >= 1.4f && Utilities.IS_IOS_LAUNCHER){
					SettingData.setDesktopHideIconLabel(activity1, true);
				}
			}
			preference.setSummary(LauncherSetting.getIconProgress(seekBar)+"%");
		}
		dialog.dismiss();
	}

	/**
	 * Same read-back pattern as saveIconScale. For example, a getTitleText of 110 stores 1.1 and
	 * shows "110%". The text-size preference field must be set, which onCreate does when the
	 * preference exists.
	 */
	public static void saveTextSize(DesktopPrefActivity activity, Activity activity1, DialogInterface dialog) {
		Dialog mDialog = (Dialog)dialog;
		View mView = mDialog.getWindow().getDecorView();
		SeekBar seekBar = (SeekBar)mView.findViewById(R.id.drawerIconSizeseekBar);
		if(seekBar != null){
			float value = (float)(LauncherSetting.getTitleText(seekBar) / 100.0);
			SettingData.setDesktopTextSize(activity1, value);
			activity.pref_desktop_text_size.setSummary(LauncherSetting.getTitleText(seekBar)+"%");
		}
		dialog.dismiss();
	}

}
