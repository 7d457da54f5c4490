/*
 * Handles clicks on a third group of launcher settings preferences, with the index given at
 * construction choosing the action. Some branches end the screen or the whole process, some open
 * screens for notification apps, dock background, prime features or rating, and some show
 * information dialogs. Two checkbox branches turn a box back off when its feature cannot be
 * enabled yet, then send the user to the step that is needed first.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.hide.ABCChoseNotificationAppActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.dock.DockBgSettingActivity;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

final class LauncherSetting$7 implements Preference.OnPreferenceClickListener {
   public final int clickIndex;
   final LauncherSetting outer;

   public LauncherSetting$7(LauncherSetting outer, int index) {
      clickIndex = index;
      this.outer = outer;

   }

   @Override
   public final boolean onPreferenceClick(final Preference preference) {
      switch (clickIndex) {
         case 0: {
            // The teaching-view flag is stored before finish(), so it is already saved when the
            // settings screen closes.
            SettingData.setIsShowTeachingView(this.outer, true);
            outer.finish();
            return false;
         }
         case 1: {
            // The analytics agent is told before the process ends; after killProcess nothing in
            // this app keeps running, so the return value has no effect.
            com.umeng.analytics.MobclickAgent.onKillProcess(outer.getApplicationContext());
            Process.killProcess(Process.myPid());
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
         case 4:
            // Checked means the user just turned the SMS count on; it is cleared again and the
            // chooser opens with the apps already stored under the same preference key.
            if (LauncherSetting.mUnreadSMSCount.isChecked()) {
               LauncherSetting.mUnreadSMSCount.setChecked(false);
               ABCChoseNotificationAppActivity.startActivity(outer, SettingData.getNotificationAppsPkg(outer, "pref_more_unread_sms_count_string"), "pref_more_unread_sms_count_string");
            }

            return false;
         case 5: {
            LauncherSetting.showOptionDialog(outer, outer);
            return false;
         }
         case 6: {
            int dockBgState = DockBgSettingActivity.sState;
            Intent dockBgIntent = new Intent();
            dockBgIntent.setComponent(new ComponentName(this.outer, DockBgSettingActivity.class));
            dockBgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
               outer.startActivity(dockBgIntent);
            } catch (Exception e) {
            }

            return false;
         }
         case 7: {
            (new MaterialAlertDialogBuilder(outer)).setTitle(R.string.pref_desktop_how_to_add_desktop_title).setMessage(R.string.pref_desktop_how_to_add_desktop_content).show();
            return false;
         }
         case 8: {
            // The dialog appears only when the user turned the option on while the notification
            // listener service is not enabled.
            if (LauncherSetting.getShowNotificationPref(outer).isChecked() && !UIUtil.isNotificationListenerServiceEnabled(outer)) {
               LauncherSetting.getShowNotificationPref(outer);
               MaterialAlertDialogBuilder builder = (new MaterialAlertDialogBuilder(outer)).setTitle(R.string.pref_desktop_show_notification_title).setMessage(R.string.pref_desktop_show_notification_content);
               // On Jelly Bean MR2 and later a Yes button leads to notification access; older
               // versions only get a message that the feature is unavailable.
               if (Utilities.ATLEAST_JB_MR2) {
                  builder = builder.setPositiveButton(R.string.yes, new NotificationAccessListener(outer, 0));
                  builder.setNegativeButton(R.string.no, null).show();
               } else {
                  builder.setMessage(R.string.notify_unavailable).setNegativeButton(R.string.ok, null).show();
               }

               // The checkbox is reset to off whichever dialog was shown.
               LauncherSetting.getShowNotificationPref(outer).setChecked(false);
            }

            return false;
         }
         case 9: {
            CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
            if (LauncherSetting.isPrimeUser(outer)) {
               // A duration of 0 is Toast.LENGTH_SHORT.
               Toast.makeText(outer, R.string.prime_user, 0).show();
            } else {
               ABCPrimeFeaturesPrefActivity.startActivity(outer);
            }

            return false;
         }
         case 10:
            ABCPrimeFeaturesPrefActivity.startActivity(outer);
            // Returning true consumes the click, so the preference starts no intent of its own.
            return true;
         default: {
            LauncherSetting.rate(outer);
            return false;
         }
      }
   }

}
