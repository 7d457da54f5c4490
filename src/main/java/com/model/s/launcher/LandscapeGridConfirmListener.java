/*
 * The button listener of the landscape grid dialog. Every press passes the drawer settings
 * activity, the context and the dialog to ABCDrawerPrefActivity.onLandscapeGridConfirm.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;

final class LandscapeGridConfirmListener implements DialogInterface.OnClickListener {
    final ABCDrawerPrefActivity activity;
    final Activity context;

    LandscapeGridConfirmListener(int mode, ABCDrawerPrefActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ABCDrawerPrefActivity.onLandscapeGridConfirm(activity, context, dialog);
    }
}
