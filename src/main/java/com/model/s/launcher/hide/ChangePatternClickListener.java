/*
 * Dialog button handler for the hidden-apps screen. It calls LauncherSetting.startLauncherSetting
 * on the owning activity. It then starts the unlock-pattern screen with request code 1102 when a
 * change-unlock pattern is stored, or shows the notices preference dialog with code 101 when none
 * is stored, and finally dismisses the dialog.
 */
package com.model.s.launcher.hide;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.locker.UnlockPatternActivity;
import com.model.s.launcher.setting.data.SettingData;

public final class ChangePatternClickListener implements DialogInterface.OnClickListener {
    public final HideAppsLockClickListener host;

    public ChangePatternClickListener(HideAppsLockClickListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        final HideAppsShowActivity activity = host.this$0;
        LauncherSetting.startLauncherSetting(activity);
        String pattern = SettingData.getCommonChangeUnlockPattern(activity);
        // TextUtils.isEmpty treats both null and "" as no pattern, so either sends the user to the
        // notices dialog instead.
        if (!TextUtils.isEmpty(pattern)) {
            UnlockPatternActivity.startUnlockActivity(activity, null, null, 1102);
        } else {
            LauncherSetting.showNoticesPrefDialog(activity, 101);
        }
        dialog.dismiss();
    }
}
