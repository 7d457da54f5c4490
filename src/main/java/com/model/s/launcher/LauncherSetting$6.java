/*
 * Handles clicks on a second group of launcher settings preferences, switching on the index given
 * at construction. The branches open help, ads, control-center, theme-store, store-page and badge
 * screens, or show picker and select dialogs, or copy a checkbox into stored settings. Exiting
 * sends an exit broadcast, may call makeDefaultLauncherPre, and then closes the settings screen.
 */
package com.model.s.launcher;

import android.content.Intent;
import android.preference.Preference;

import ads.AdCallback;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.model.s.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.AppUtil;
import com.model.s.launcher.util.HelpActivity;

import settings.ControlCenterControlsSetting;

final class LauncherSetting$6 implements Preference.OnPreferenceClickListener {
   public final int clickIndex;
   final LauncherSetting outer;

   public LauncherSetting$6(LauncherSetting outer, int index) {
      clickIndex = index;
      this.outer = outer;

   }

   @Override
   public final boolean onPreferenceClick(final Preference preference) {
      switch (clickIndex) {
         case 0: {
            Intent helpIntent = new Intent(outer, HelpActivity.class);
            helpIntent.putExtra("show_or_hide_title", 101);
            // The 205 value selects different help content from the 206 used in LauncherSetting$5.
            helpIntent.putExtra("switch_webview_select", 205);
            outer.startActivity(helpIntent);
            return false;
         }
         case 1: {
            AdCallback.show(outer);
            return false;
         }
         case 2: {
            Intent exitBroadcast = new Intent("com.model.s10.launcher.broadcast.action_exit_launcher");
            // Limiting the broadcast to this package means only this app's own receivers get the
            // exit action.
            exitBroadcast.setPackage("com.model.s10.launcher");
            outer.sendBroadcast(exitBroadcast);
            // The default-launcher step runs only if this app currently holds the role; the
            // settings screen is finished in either case.
            if (LauncherSetting.isDefaultLauncher(outer)) {
               LauncherSetting.makeDefaultLauncherPre(outer);
            }

            outer.finish();
            return false;
         }
         case 3: {
            LauncherSetting.showAppChooserAcivity(outer, preference);
            return false;
         }
         case 4: {
            Boolean isDark = SettingData.getNightModeEnable(outer);
            Intent controlsIntent = new Intent(outer, ControlCenterControlsSetting.class);
            controlsIntent.putExtra("isDark", isDark);
            controlsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            outer.startActivity(controlsIntent);
            return false;
         }
         case 5: {
            // The theme store is prepared before it opens, then it starts on tab 0.
            LauncherSetting.prepareThemeStore(outer);
            KKStoreTabHostActivity.startTab(outer, null, 0, false);
            return false;
         }
         case 6: {
            LauncherSetting.showPickerDialog(outer, outer, LauncherSetting.getPickerPreference(outer));
            return false;
         }
         case 7: {
            LauncherSetting.showSelectDialog(outer, outer);
            return false;
         }
         case 8:
            // By now the framework has already toggled the checkbox, so its new state is copied as
            // a boolean into the stored dark-status-icon setting.
            if (LauncherSetting.getStatusBarDarkIconPref(outer).isChecked()) {
               SettingData.setDesktopStatusDarkIcon(this.outer, true);
            } else {
               SettingData.setDesktopStatusDarkIcon(this.outer, false);
            }

            return false;
         case 9:
            AppUtil.gotoGooglePlay(this.outer, outer.getPackageName());
            // Returning true consumes the click, so the preference does not run any intent of its
            // own after the store page opens.
            return true;
         default: {
            int badgeState = DefaultBadgeAppsActivity.sState;
            outer.startActivity(new Intent(outer, DefaultBadgeAppsActivity.class));
            return false;
         }
      }
   }

}
