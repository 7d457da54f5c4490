package com.model.s.launcher.setting.pref;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;

final class FingerprintYesClickListener implements DialogInterface.OnClickListener {
    FingerprintYesClickListener(Preference.OnPreferenceClickListener host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            ((Dialog) dialog).getContext().startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } catch (ActivityNotFoundException ignored) {
        }
        dialog.dismiss();
    }
}
