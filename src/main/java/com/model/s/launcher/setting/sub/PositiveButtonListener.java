/*
 * Handles a dialog's confirm button in one of two ways, chosen by kind, with target typed to match
 * that kind.
 */
package com.model.s.launcher.setting.sub;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public PositiveButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 or 1 does nothing and leaves the dialog open.
        if (kind == 0) {
            ((IconListPreference) target).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        } else if (kind == 1) {
            Activity activity = (Activity) target;
            // Kind 1 needs an Activity and opens the system screen for drawing over other apps,
            // scoped to this package by the package URI.
            activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + activity.getPackageName())));
            dialog.dismiss();
        }
    }
}
