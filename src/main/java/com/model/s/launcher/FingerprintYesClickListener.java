/*
 * Dialog click listener that hands its activity, preference and context, together with the dialog,
 * to ABCDrawerPrefActivity.onIconScaleConfirm.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;

final class FingerprintYesClickListener implements DialogInterface.OnClickListener {
    final ABCDrawerPrefActivity activity;
    final Preference preference;
    final Activity context;

    FingerprintYesClickListener(ABCDrawerPrefActivity activity, Preference preference, Activity context) {
        this.activity = activity;
        this.preference = preference;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not passed on, so every button wired to this listener does the same
        // thing.
        ABCDrawerPrefActivity.onIconScaleConfirm(activity, preference, context, dialog);
    }
}
