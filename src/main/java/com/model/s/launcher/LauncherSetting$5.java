/*
 * Handles clicks on a group of launcher settings preferences, with the index given at construction
 * choosing which action runs. The actions open help, audio-app, search-style, hidden-app and
 * privacy screens, show restore and default-launcher dialogs, or open seek-bar dialogs for dock
 * icon size and desktop text size. Most state is read from and written through SettingData and
 * static helpers on LauncherSetting. Screens that report back are started for a result, each with
 * its own request code. The return value tells the preference framework whether the click was
 * consumed.
 */
package com.model.s.launcher;

import android.content.Intent;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.hide.HideAppsShowActivity;
import com.model.s.launcher.locker.UnlockPatternActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.model.s.launcher.util.HelpActivity;
import com.model.s10.launcher.R;

import settings.AllSupportAudioAppActivity;

/**
 * One class serves many preferences; clickIndex is fixed when the listener is built and stays the
 * same for that listener.
 */
final class LauncherSetting$5 implements Preference.OnPreferenceClickListener {
   public final int clickIndex;
   final LauncherSetting outer;

   public LauncherSetting$5(LauncherSetting outer, int index) {
      clickIndex = index;
      this.outer = outer;

   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      // Returning false lets the framework go on with its own handling of the click; only the
      // default branch can return true.
      switch (clickIndex) {
         case 0: {
            Intent helpIntent = new Intent(outer, HelpActivity.class);
            // The two integer extras tell HelpActivity how to present itself; 206 here differs
            // from the 205 used by the matching help entry in LauncherSetting$6.
            helpIntent.putExtra("show_or_hide_title", 101);
            helpIntent.putExtra("switch_webview_select", 206);
            outer.startActivity(helpIntent);
            return false;
         }
         case 1: {
            outer.createRestoreDialog();
            return false;
         }
         case 2: {
            LauncherSetting.showAppChooserAcivity(outer, preference);
            return false;
         }
         case 3: {
            LauncherSetting.showAppChooserAcivity(outer, preference);
            return false;
         }
         case 4: {
            Boolean isDark = SettingData.getNightModeEnable(this.outer);
            Intent audioIntent = new Intent(outer, AllSupportAudioAppActivity.class);
            audioIntent.putExtra("isDark", isDark);
            // The audio app list opens in its own task.
            audioIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            outer.startActivity(audioIntent);
            return false;
         }
         case 5: {
            // The last IconSizeConfirmListener argument is 1 here and 0 in the text-size dialog,
            // so the same listener class serves both dialogs.
            AlertDialog dialog = (new MaterialAlertDialogBuilder(outer)).setTitle(R.string.pref_dock_icon_size_title).setView(R.layout.pref_seekbar_drawericonsize).setPositiveButton(R.string.confirm, new IconSizeConfirmListener(outer, outer, 1)).setNegativeButton(R.string.cancel, null).show();
            // The seek bar is looked up only after show(), because an AlertDialog attaches its
            // custom view when it is shown.
            View decorView = dialog.getWindow().getDecorView();
            if (decorView != null) {
               SeekBar seekBar = (SeekBar)decorView.findViewById(R.id.drawerIconSizeseekBar);
               seekBar.setProgressDrawable(ContextCompat.getDrawable(this.outer, R.drawable.seekbar_nine_background));
               seekBar.setMax(160);
               // The stored dock icon size is a float scale; it is multiplied by 100 and truncated
               // before conversion, so 0.855 becomes 85 and is then mapped by getIconProgress onto
               // the 0 to 160 range set above.
               seekBar.setProgress(LauncherSetting.getIconProgress(seekBar, (int)(SettingData.getDockIconSize(this.outer) * 100.0F)));
               seekBar.setOnSeekBarChangeListener(new SixteenStepSeekBarListener(outer,0));
            }

            return false;
         }
         case 6: {
            // On Oreo and later, when this app is not the default launcher, the checkbox cannot
            // take effect.
            if (Utilities.ATLEAST_OREO && !Utilities.isDefaultLauncher(outer)) {
               CheckBoxPreference checkPreference = (CheckBoxPreference)preference;
               // The framework has already flipped the checkbox before this listener runs, so
               // checked means the user just turned it on; it is turned back off and the dialog
               // explains why.
               if (checkPreference.isChecked()) {
                  checkPreference.setChecked(false);
                  MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(outer);
                  String brand = Build.BRAND;
                  // Every message starts with the same shared text, followed by a note matched to
                  // the device brand; any brand not listed gets the generic note.
                  if (brand.equals("Xiaomi")) {
                     builder.setMessage((new StringBuilder()).append(outer.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o)).append(outer.getResources().getString(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg)).toString());
                  } else if (brand.equals("Meizu")) {
                     builder.setMessage((new StringBuilder()).append(outer.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o)).append(outer.getResources().getString(R.string.pref_set_default_launcher_dialog_on_meizu_msg)).toString());
                  } else if (brand.equals("HONOR")) {
                     builder.setMessage((new StringBuilder()).append(outer.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o)).append(outer.getResources().getString(R.string.pref_set_default_launcher_dialog_on_honor_msg)).toString());
                  } else {
                     builder.setMessage((new StringBuilder()).append(outer.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o)).append(outer.getResources().getString(R.string.pref_set_default_launcher_dialog_on_msg)).toString());
                  }

                  builder.setTitle(R.string.pref_set_default_launcher_title).setPositiveButton(R.string.pref_set_default_launcher_title, new DefaultLauncherClickListener(this, 0)).setOnDismissListener(new DefaultLauncherDialogDismissListener(this)).setOnKeyListener(new LauncherSettingKeyListener(outer)).show();
               }
            }

            return false;
         }
         case 7:
            // Request code 1111 lets the result from the search-style screen be told apart in
            // LauncherSetting.
            outer.startActivityForResult(new Intent(outer, SearchStyleActivity.class), 1111);
            return false;
         case 8: {
            AlertDialog dialog = (new MaterialAlertDialogBuilder(outer)).setTitle(R.string.pref_desktop_text_size_title).setView(R.layout.pref_seekbar_drawericonsize).setPositiveButton(R.string.confirm, new IconSizeConfirmListener(outer, outer, 0)).setNegativeButton(R.string.cancel, null).show();
            View decorView = dialog.getWindow().getDecorView();
            if (decorView != null) {
               SeekBar seekBar = (SeekBar)decorView.findViewById(R.id.drawerIconSizeseekBar);
               seekBar.setProgressDrawable(ContextCompat.getDrawable(this.outer, R.drawable.seekbar_nine_background));
               // Unlike the dock dialog, no maximum is set here, so the range comes from the
               // layout or the SeekBar default, and TwelveStepSeekBarListener handles changes.
               seekBar.setProgress(LauncherSetting.getTitleProgress(seekBar, (int)(SettingData.getDesktopTextSize(this.outer) * 100.0F)));
               seekBar.setOnSeekBarChangeListener(new TwelveStepSeekBarListener(outer));
            }

            return false;
         }
         case 9:
            // Without the iOS-style mode, a JSON list of the currently hidden apps is passed to
            // the chooser so it can preselect them; request code 33 identifies the result.
            if (!Utilities.IS_IOS_LAUNCHER) {
               ABCChoseAppsActivity.startActivityForJsonResult(this.outer, SettingData.getHideAppsJson(this.outer), this.outer.getString(R.string.select_app_to_hide), 33);
            } else {
               // The unlock screen is shown first only when locking of hidden apps is on and a
               // pattern is actually stored; otherwise the hidden-apps screen opens directly.
               if (SettingData.getCommonLockHiddenApp(this.outer) && !TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(this.outer))) {
                  UnlockPatternActivity.startUnlockActivity(this.outer, null, null, 1101);
               } else {
                  HideAppsShowActivity.startActivity(this.outer, 1001);
               }
            }

            return false;
         default: {
            if (Utilities.IS_IOS_LAUNCHER) {
               ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(outer);
            } else if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(this.outer))) {
               UnlockPatternActivity.startUnlockActivity(this.outer, null, null, 1102);
            } else {
               LauncherSetting.showNoticesPrefDialog(outer, 101);
            }

            // The click counts as consumed only in iOS-style mode, where the privacy screen is
            // opened.
            return Utilities.IS_IOS_LAUNCHER;
         }
      }
   }
}
