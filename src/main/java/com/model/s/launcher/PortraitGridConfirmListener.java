/*
 * Forwards the dialog's button click, with the activity, the context and the dialog, to
 * ABCDrawerPrefActivity.onPortraitGridConfirm. Which button was pressed is not passed on.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;

final class PortraitGridConfirmListener implements DialogInterface.OnClickListener {
    final Activity context;
    final ABCDrawerPrefActivity activity;

    PortraitGridConfirmListener(Activity context, int mode, ABCDrawerPrefActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ABCDrawerPrefActivity.onPortraitGridConfirm(activity, context, dialog);
    }
}
