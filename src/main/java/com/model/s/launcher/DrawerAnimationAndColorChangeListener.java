/*
 * Preference change listener whose fixed mode picks one of two jobs. Mode 0 saves the drawer
 * transition animation. Any other mode saves the drawer icon background colour and passes it to
 * the colour style preference's preview. The owner is cast to whatever the mode needs, so an owner
 * of the wrong type fails with ClassCastException on the first change.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.model.s.launcher.setting.data.SettingData;

/**
 * The owner is the drawer activity in mode 0 and a ColorAndSortChangeListener listener in other modes.
 */
final class DrawerAnimationAndColorChangeListener implements Preference.OnPreferenceChangeListener
{
    final Object owner;
    public DrawerAnimationAndColorChangeListener(Object owner, int i)
    {
        this.mode = i;
        this.owner = owner;
    }
    public final int mode;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        switch(mode){
            case 0:
                SettingData.setDrawerTransitionAnimation(((ABCDrawerPrefActivity)owner), (String)newValue);
                // Returning true lets the preference keep the new value as well.
                return true;
            default:
                ColorAndSortChangeListener listener = (ColorAndSortChangeListener)owner;
                // The activity is reached through the listener's target field, not through owner
                // itself.
                ABCDrawerPrefActivity activity = ((ABCDrawerPrefActivity)listener.target);
                // The new value must be an Integer color. The preview is refreshed only if the
                // style preference exists.
                int color = (Integer)newValue;
                SettingData.setDrawerIconBgColor(activity, color);
                if (ABCDrawerPrefActivity.getBgColorStylePref(((ABCDrawerPrefActivity)listener.target)) != null) {
                    ABCDrawerPrefActivity.getBgColorStylePref(((ABCDrawerPrefActivity)listener.target)).setmPreviewColor(color);
                    ABCDrawerPrefActivity.getBgColorStylePref(((ABCDrawerPrefActivity)listener.target)).refreshPreviewColor();
                }
                return true;
        }
    }
}
