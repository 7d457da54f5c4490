/*
 * Saves a picked colour as both the folder background colour and the folder preview background
 * colour. The target must be a SharedClickListener wrapping a Folder, whose context reaches the
 * settings, and returning true always accepts the change.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.model.s.launcher.setting.data.SettingData;

final class FolderColorChangeListener implements Preference.OnPreferenceChangeListener {
    final Object target;

    public FolderColorChangeListener(Object obj, int i) {
        this.target = obj;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        Folder folder = (Folder) ((SharedClickListener) this.target).target;
        int color = (Integer) obj;
        SettingData.setFolderBackgroundColor(folder.getContext(), color);
        SettingData.setFolderPreviewBackgroundColor(folder.getContext(), color);
        return true;
    }
}
