/*
 * One preference-change listener serves three settings, chosen by type. Type 0 stores a folder
 * background color and may derive a label color from it. Type 1 maps a drawer background style to
 * a preview color. Any other type applies a numeric apps-sort choice. The target object is cast to
 * the class that the matching branch needs, so type and target must be passed together. Every path
 * returns true, so the framework always keeps the new value.
 */
package com.model.s.launcher;

import android.content.Intent;
import android.preference.Preference;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.android.colorpicker.ColorPickerPreference;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.Themes;
import com.model.s10.launcher.R;

import java.util.Objects;

final class ColorAndSortChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * Selects the branch in onPreferenceChange; any value other than 0 or 1 takes the sort branch.
     */
    public final int type;

    /**
     * Cast to FolderMenuListener for type 0, to ABCDrawerPrefActivity for type 1 and to
     * AppsSortHost otherwise; a mismatch throws ClassCastException.
     */
    final Object target;

    public ColorAndSortChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Holds the derived color in the first two branches; the sort branch does not use it.
        int i;
        switch (this.type) {
            case 0:
                // For type 0 the new value must be an Integer color.
                FolderMenuListener folderListener = (FolderMenuListener) this.target;
                // Writes only when the color actually changed; the same value also becomes the
                // folder preview background.
                if (SettingData.getFolderBackgroundColor(folderListener.outerFolder.getContext()) != ((Integer) obj).intValue()) {
                    SettingData.setFolderBackgroundColor(folderListener.outerFolder.getContext(), (Integer) obj);
                    SettingData.setFolderPreviewBackgroundColor(folderListener.outerFolder.getContext(), (Integer) obj);
                    // Only the styles that are neither S10 nor iOS derive a label color from the
                    // background.
                    if (!Folder.IS_S10_FOLDER && !Folder.IS_IOS_FOLDER) {
                        // Contrast is measured on the fully opaque color, so transparency does not
                        // affect the choice of white (-1) or black (-16777216).
                        int alphaComponent = ColorUtils.setAlphaComponent(((Integer) obj).intValue(), 255);
                        // ColorUtils.calculateContrast throws IllegalArgumentException for a
                        // translucent background, so the opaque copy is also required here.
                        // Example: a pure white background gives a contrast of 1 against white and
                        // 21 against black, so black is chosen.
                        float calculateContrast = (float) ColorUtils.calculateContrast(-1, alphaComponent);
                        float calculateContrast2 = (float) ColorUtils.calculateContrast(-16777216, alphaComponent);
                        // Picks whichever of white or black contrasts more; on a tie black wins.
                        if (calculateContrast > calculateContrast2) {
                            i = -1;
                        } else {
                            i = -16777216;
                        }
                        SettingData.setFolderIconLabelColor(folderListener.outerFolder.getContext(), i);
                        Objects.requireNonNull(obj);
                        return true;
                    }
                }
                // Reached when the color is unchanged or the folder style is S10 or iOS; the label
                // color is then left as it is.
                return true;
            case 1:
                // For type 1 the new value is the style name as a CharSequence.
                ABCDrawerPrefActivity aBCDrawerPrefActivity = (ABCDrawerPrefActivity) this.target;
                // Each named style maps to an ARGB preview color; 1610612736 is 0x60000000, black
                // at about 38% alpha.
                if (TextUtils.equals("Default", (CharSequence) obj)) {
                    i = 1610612736;
                } else if (TextUtils.equals("Light", (CharSequence) obj)) {
                    // Light also resets the label color to black, and Dark resets it to white.
                    ABCDrawerPrefActivity.getIconLabelColorPref(aBCDrawerPrefActivity).setColor(-16777216);
                    i = -855310;
                } else if (TextUtils.equals("Dark", (CharSequence) obj)) {
                    ABCDrawerPrefActivity.getIconLabelColorPref(aBCDrawerPrefActivity).setColor(-1);
                    i = 1610612736;
                } else if (TextUtils.equals("Transparent", (CharSequence) obj)) {
                    // 16777215 is 0x00FFFFFF, white with zero alpha, so fully transparent.
                    i = 16777215;
                } else if (TextUtils.equals("Blur wallpaper", (CharSequence) obj)) {
                    i = -16777216;
                } else {
                    // Any other value opens a custom picker seeded with the stored drawer color,
                    // and the preview shows white (-1).
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(aBCDrawerPrefActivity);
                    colorPickerPreference.setKey("pref_drawer_bg_color");
                    colorPickerPreference.alphaSliderEnabled = true;
                    colorPickerPreference.hexValueEnabled = true;
                    colorPickerPreference.setColor(SettingData.getDrawerCustomBgColor(aBCDrawerPrefActivity));
                    colorPickerPreference.showPickerDialog();
                    colorPickerPreference.setOnPreferenceChangeListener(new DrawerAnimationAndColorChangeListener(this, 1));
                    i = -1;
                }
                // Without a style preference nothing is previewed; either way the change is
                // accepted.
                if (ABCDrawerPrefActivity.getBgColorStylePref(aBCDrawerPrefActivity) != null) {
                    ABCDrawerPrefActivity.getBgColorStylePref(aBCDrawerPrefActivity).setmPreviewColor(i);
                    break;
                } else {
                    return true;
                }
            default:
                // The value must be a numeric string, or parseInt throws NumberFormatException.
                int parseInt = Integer.parseInt((String) obj);
                AppsSortHost sortHost = (AppsSortHost) this.target;
                // Choosing sort 3 again when it is already active broadcasts a custom-sort request
                // to the named package.
                if (SettingData.getAppsSort(sortHost.tabHost.getContext()) == parseInt && parseInt == 3) {
                    // The action string is built from the running package name, while delivery is
                    // limited to the fixed package.
                    Intent intent = new Intent(sortHost.tabHost.getContext().getPackageName() + ".customSort");
                    intent.setPackage("com.model.s10.launcher");
                    sortHost.tabHost.getContext().sendBroadcast(intent);
                }
                // The store comes after the check above, so that check compares against the
                // previous sort; storing first would make every choice of 3 broadcast.
                SettingData.setAppsSort(sortHost.tabHost.getContext(), parseInt);
                // Color sort (5) is enabled only with the N Style drawer and neither of the two
                // named launcher models.
                if (parseInt != 5 || SettingData.getLauncherModel(sortHost.tabHost.getContext()).equals("com.model.s10.launcher.s10.plugin") || SettingData.getLauncherModel(sortHost.tabHost.getContext()).equals("com.model.s10.launcher.os.plugin") || !"N Style".equals(SettingData.getDrawerOrientation(AppsCustomizeTabHost.getLauncherContext(sortHost.tabHost)))) {
                    // Example: sort 5 with the N Style drawer and any other launcher model enables
                    // color sort; sort 5 under the s10 plugin model disables it, as does any sort
                    // other than 5.
                    AppsCustomizeTabHost.setColorSortEnabled(sortHost.tabHost, false);
                } else {
                    AppsCustomizeTabHost.setColorSortEnabled(sortHost.tabHost, true);
                }
                // The color-sort icon is swapped only when the view exists; its filter is cleared
                // so the selected icon shows with no filter, while the unselected icon is
                // re-tinted by Themes.updateViewThemeColor.
                if (sortHost.tabHost.mColorSortView != null) {
                    sortHost.tabHost.mColorSortView.clearColorFilter();
                    if (parseInt == 5) {
                        sortHost.tabHost.mColorSortView.setImageResource(R.drawable.ic_color_sort_select);
                    } else {
                        sortHost.tabHost.mColorSortView.setImageResource(R.drawable.ic_color_sort_unselect);
                        Themes.updateViewThemeColor(AppsCustomizeTabHost.getLauncherContext(sortHost.tabHost), sortHost.tabHost.mColorSortView);
                    }
                }
                if (sortHost.tabHost.mNavBar != null && AppsCustomizeTabHost.getInsetView(sortHost.tabHost) != null) {
                    // The nav bar must have FrameLayout.LayoutParams, and its height is the base
                    // of the inset. Example: a height of 120px with sort 5 in N Style gives 120
                    // plus pxFromDp(50); any other case gives 120 plus pxFromDp(0).
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sortHost.tabHost.mNavBar.getLayoutParams();
                    // The inset is the nav bar height plus 50dp only for color sort in N Style,
                    // otherwise plus 0.
                    AppsCustomizeTabHost.getInsetView(sortHost.tabHost).setInsert(layoutParams.height + DynamicGrid.pxFromDp((float) ((parseInt != 5 || !SettingData.getDrawerOrientation(sortHost.tabHost.getContext()).equals("N Style")) ? 0 : 50), sortHost.tabHost.getContext().getResources().getDisplayMetrics()));
                    break;
                }
                break;
        }
        return true;
    }
}
