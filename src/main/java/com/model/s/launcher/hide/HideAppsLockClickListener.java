/*
 * Opens the hidden-apps lock setup only when AppUtil reports the feature as unlocked; otherwise it
 * shows a notice and stops.
 */
package com.model.s.launcher.hide;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.util.AppUtil;
import com.model.s10.launcher.R;

final class HideAppsLockClickListener implements View.OnClickListener {
    public final HideAppsShowActivity this$0;

    HideAppsLockClickListener(HideAppsShowActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtil.isFeatureUnlock(this$0)) {
            new MaterialAlertDialogBuilder(this$0).setTitle(R.string.prime_feature_title)
                    .setMessage(R.string.prime_feature_msg).setPositiveButton(android.R.string.ok, null).show();
            // Returning here means the lock dialog is never shown while the feature is locked.
            return;
        }
        new MaterialAlertDialogBuilder(this$0).setTitle(R.string.hide_apps_lock_title)
                .setMessage(R.string.hide_apps_lock_msg)
                .setPositiveButton(android.R.string.ok, new ChangePatternClickListener(this))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
