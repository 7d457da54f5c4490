package com.model.s.launcher.setting.sub;

import android.widget.ArrayAdapter;

public class CustomList extends ArrayAdapter<CharSequence> {
    public CustomList(IconListPreference preference, int kind) {
        super(preference.getContext(), android.R.layout.select_dialog_singlechoice, preference.getEntries());
    }
}
