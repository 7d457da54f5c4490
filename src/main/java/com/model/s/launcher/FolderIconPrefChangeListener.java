/*
 * Handles a colour change for one folder icon. Only type 0 with an Integer value is handled: the
 * value is written under the preference's own key to default shared preferences, and the icon is
 * invalidated to redraw. Any other type or value returns false, which refuses the change.
 */
package com.model.s.launcher;

import android.preference.Preference;
import android.preference.PreferenceManager;

import com.model.s.launcher.widget.QuickAction;

/** Stores the colour picked for a folder icon (type 0: its search bar) and redraws the icon. */
public class FolderIconPrefChangeListener implements Preference.OnPreferenceChangeListener {
    private final int mType;
    private final FolderIcon mFolderIcon;

    public FolderIconPrefChangeListener(int type, QuickAction.onActionListener listener, FolderIcon folderIcon) {
        mType = type;
        mFolderIcon = folderIcon;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (mType != 0 || !(newValue instanceof Integer)) return false;
        PreferenceManager.getDefaultSharedPreferences(mFolderIcon.getContext()).edit()
                .putInt(preference.getKey(), (Integer) newValue).apply();
        mFolderIcon.invalidate();
        return true;
    }
}
