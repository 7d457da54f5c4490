/*
 * Dialog button handler with three actions chosen by type. Type 0 opens the system
 * notification-listener settings from a LauncherSetting. Type 1 opens the overlay-permission
 * screen for this package from an Activity. Any other value stops a font scan on a UserFonts.
 * Every branch dismisses the dialog after its action, and the target must be the type its branch
 * casts to.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.model.s.launcher.data.UserFonts;
import com.model.s10.launcher.R;

final public class NotificationAccessListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public NotificationAccessListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        Object fg = this.target;
        switch (type) {
            case 0:
                LauncherSetting fg_ = (LauncherSetting) fg;
                CheckBoxPreference cp = LauncherSetting.mMissedCallCount;
                fg_.startActivity(
                        new Intent(
                                "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
                        ).addFlags(268435456)
                );
                dialog.dismiss();
                break;
            case 1:
                Activity context = (Activity) fg;
                CheckBoxPreference cp1 = LauncherSetting.mMissedCallCount;
                try {
                    // The "package:" URI makes the settings screen open on this app's own entry.
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                    // Request code 2112 lets the activity recognise this result in
                    // onActivityResult. If starting the activity throws, a toast is shown instead
                    // and the dialog is still dismissed.
                    context.startActivityForResult(intent, 2112);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.go_to_overlay_permission_fail, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                break;
            default:
                UserFonts userFonts = (UserFonts) fg;
                userFonts.StopScaning();
                dialog.dismiss();
                break;
        }
    }
}
