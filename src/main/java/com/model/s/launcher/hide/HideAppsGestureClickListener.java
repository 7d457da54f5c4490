/*
 * Asks whether to set up the gesture for the hidden apps screen; OK hands over to
 * TwoFingersSetClickListener, which gets this listener, and Cancel only closes the dialog.
 */
package com.model.s.launcher.hide;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

final class HideAppsGestureClickListener implements View.OnClickListener {
    /**
     * The activity the dialog is built on; the OK listener gets to it through this field.
     */
    public final HideAppsShowActivity this$0;

    HideAppsGestureClickListener(HideAppsShowActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        new MaterialAlertDialogBuilder(this$0).setTitle(R.string.hide_apps_gesture_title)
                .setMessage(R.string.hide_apps_gesture_msg)
                .setPositiveButton(android.R.string.ok, new TwoFingersSetClickListener(this))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
