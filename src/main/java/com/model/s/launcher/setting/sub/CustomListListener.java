package com.model.s.launcher.setting.sub;

import android.content.DialogInterface;

public final class CustomListListener implements DialogInterface.OnClickListener {
    private final IconListPreference preference;

    public CustomListListener(IconListPreference preference, int kind) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preference.setValue(preference.getEntryValues()[which].toString());
        dialog.dismiss();
    }
}
