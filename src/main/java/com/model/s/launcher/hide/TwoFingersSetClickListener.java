/*
 * Dialog button handler that dismisses the dialog. If ActivityGuard reports the owning
 * HideAppsShowActivity as usable, it stores "13" under pref_guesture_two_fingers_up, sets
 * Workspace.sTwoFingersUpDownOn and shows a success toast.
 */
package com.model.s.launcher.hide;

import android.content.DialogInterface;
import android.widget.Toast;

import com.model.s.launcher.Workspace;
import com.model.s10.launcher.R;

import guard.ActivityGuard;
import prefs.PreferenceHelper;

public final class TwoFingersSetClickListener implements DialogInterface.OnClickListener {
    public final HideAppsGestureClickListener host;

    public TwoFingersSetClickListener(HideAppsGestureClickListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // The dialog is dismissed first, so it closes even when the activity check returns early.
        dialog.dismiss();

        // The cast requires host.this$0 to be a HideAppsShowActivity.
        HideAppsShowActivity activity = (HideAppsShowActivity) host.this$0;
        if (ActivityGuard.isActivityInvalid(activity))
            return;

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
        preferenceHelper.putString(PreferenceHelper.getPrefName(activity), "pref_guesture_two_fingers_up", "13");
        // The static Workspace flag is set in memory as well as the stored preference.
        Workspace.sTwoFingersUpDownOn = true;
        Toast.makeText(activity, R.string.set_up_successful, android.widget.Toast.LENGTH_SHORT).show();
    }
}
