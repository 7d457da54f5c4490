/*
 * Dialog button handler whose caseIndex picks the action on the stored activity: 0 logs a desktop
 * search cancel event, 1 opens the system usage access settings, and any other value restores the
 * setting preferences. Every case ends by dismissing the dialog.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;
import android.provider.Settings;

import com.model.s.launcher.setting.data.SettingData;

import analytics.Analytics;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int caseIndex;
    public ActivityDialogClickListener(Activity activity, int caseIndex){
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is cast per case: it must be a Launcher for 0 and 1, and a LauncherSetting
        // for any other value.
        switch (caseIndex){
            case 0:
                BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
                Context context = ((Launcher) activity).getApplicationContext();
                Analytics.logEvent(context, "click_desktop_search_cancel");
                dialog.dismiss();
                break;
           case 1:
               bitmapDrawable = Launcher.sBackgroundIconBelow;
               Launcher launcher = (Launcher) activity;
                Intent usageIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // The settings screen is started as a new task.
                usageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    launcher.startActivity(usageIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            default:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                LauncherSetting setting = (LauncherSetting) activity;
                SettingData.restorePrefValue(setting);
                dialog.dismiss();
                break;

        }
    }
}
