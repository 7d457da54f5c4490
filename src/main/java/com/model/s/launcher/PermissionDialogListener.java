/*
 * Dialog button handler that marks the shared flag as confirmed, opens a permission editor for
 * this package, then dismisses the dialog.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final boolean[] confirmed;
    public final int kind;
    public final Activity activity;

    public PermissionDialogListener(boolean[] confirmed, int kind, Activity activity) {
        this.confirmed = confirmed;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 of the caller's one-element array, so the caller sees the change after the
        // click.
        confirmed[0] = true;
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
        dialog.dismiss();
    }
}
