/*
 * Dispatches one click to one of five actions chosen by type: a folder background color picker,
 * finishing an app chooser with its result, opening the app chooser for a dock gesture, opening
 * the prime feature settings, or dismissing a tips dialog. Each instance is fixed at construction
 * with its target and type, so the branch taken on a click never changes. Every branch ends by
 * returning, so no case falls into the next.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.model.s.launcher.gesture.AppChooserActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;
import guard.ActivityGuard;

/**
 * One click listener shared by several screens; type picks the branch and target is cast to the
 * class that branch expects, so a mismatched pair fails with a ClassCastException on click.
 */
final class SharedClickListener implements View.OnClickListener {
    /**
     * 0 to 3 pick their own cases; every other value takes the default branch.
     */
    public final int type;

    final Object target;

    /**
     * The target comes first and the type second, so a Folder with 0 gives the color picker.
     */
    public SharedClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The folder's mLauncher must be an Activity for the guard check below.
                Folder folder = (Folder) this.target;
                // When the guard blocks the picker, the click does nothing.
                if (!ActivityGuard.isColorPickerBlocked((Activity) folder.mLauncher)) {
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(folder.getContext());
                    // The key ties the picker to the folder background color preference.
                    colorPickerPreference.setKey("pref_folder_background_color");
                    // Alpha slider, hex field and presets are all switched on in the picker.
                    colorPickerPreference.alphaSliderEnabled = true;
                    colorPickerPreference.hexValueEnabled = true;
                    colorPickerPreference.presetsEnabled = true;
                    int folderBackgroundColor = SettingData.getFolderBackgroundColor(folder.getContext());
                    // The picker opens with the stored RGB but alpha fixed at 51 (0x33, about 20%
                    // opaque), whatever alpha was saved; e.g. stored 0xFF336699 shows as
                    // 0x33336699.
                    colorPickerPreference.setColor(Color.argb(51, Color.red(folderBackgroundColor), Color.green(folderBackgroundColor), Color.blue(folderBackgroundColor)));
                    colorPickerPreference.showPickerDialog();
                    // The change listener is attached after the dialog is shown; it is what
                    // persists the picked color.
                    colorPickerPreference.setOnPreferenceChangeListener(new FolderColorChangeListener(this, 0));
                    return;
                }
                return;
            case 1:
                // The target must be the ABCChoseAppsActivity whose selection is being confirmed;
                // its mSelectApps list is read directly.
                ABCChoseAppsActivity aBCChoseAppsActivity = (ABCChoseAppsActivity) this.target;
                // Modes 68 and 71 return a string result, 33 and 69 return JSON, 72 needs at least
                // one app, and 34 to 36 need at least two; any other mode just finishes.
                int mode = ABCChoseAppsActivity.getMode(aBCChoseAppsActivity);
                // 68 and 71 both call returnAppsStr and then reach the shared finish.
                if (mode != 68) {
                    if (mode == 69) {
                        aBCChoseAppsActivity.returnAppsJsonString();
                    } else if (mode != 72) {
                        if (mode != 71) {
                            switch (mode) {
                                case 33:
                                    aBCChoseAppsActivity.returnAppsJsonString();
                                    break;
                                case 34:
                                case 35:
                                case 36:
                                    // Fewer than two selected apps keeps the activity open with a
                                    // toast instead of returning a result.
                                    if (aBCChoseAppsActivity.mSelectApps == null || aBCChoseAppsActivity.mSelectApps.size() < 2) {
                                        // Shows new_drawer_folder_limit; no result is set and
                                        // finish is not called.
                                        Toast.makeText(aBCChoseAppsActivity, R.string.new_drawer_folder_limit, Toast.LENGTH_SHORT).show();
                                        return;
                                    } else if (aBCChoseAppsActivity.mSelectApps == null) {
                                        aBCChoseAppsActivity.setResult(Activity.RESULT_CANCELED);
                                        aBCChoseAppsActivity.finish();
                                        return;
                                    } else {
                                        Intent intent = new Intent();
                                        // The picked apps go back under intent_key_apps as a
                                        // parcelable list.
                                        intent.putParcelableArrayListExtra("intent_key_apps", aBCChoseAppsActivity.mSelectApps);
                                        // The break falls through to the shared finish() below.
                                        aBCChoseAppsActivity.setResult(Activity.RESULT_OK, intent);
                                        break;
                                    }
                                default:
                                    break;
                            }
                        } else {
                            aBCChoseAppsActivity.returnAppsStr();
                        }
                    } else if (aBCChoseAppsActivity.mSelectApps == null || aBCChoseAppsActivity.mSelectApps.size() < 1) {
                        // Mode 72 with no app selected returns without a toast and leaves the
                        // activity open.
                        return;
                    } else {
                        if (aBCChoseAppsActivity.mSelectApps == null) {
                            aBCChoseAppsActivity.setResult(Activity.RESULT_CANCELED);
                            aBCChoseAppsActivity.finish();
                            return;
                        }
                        // Same result shape as modes 34 to 36: the list under intent_key_apps with
                        // RESULT_OK.
                        Intent intent2 = new Intent();
                        intent2.putParcelableArrayListExtra("intent_key_apps", aBCChoseAppsActivity.mSelectApps);
                        aBCChoseAppsActivity.setResult(Activity.RESULT_OK, intent2);
                    }
                } else {
                    aBCChoseAppsActivity.returnAppsStr();
                }
                // Every path that reaches here ends the chooser, with whatever result was set
                // above.
                aBCChoseAppsActivity.finish();
                return;
            // The chooser is opened from the activity held by the DockGesturesInfo target.
            case 2:
                // null and 4 are passed through to the chooser unchanged.
                AppChooserActivity.showAppChooserAcivity(DockGesturesInfo.getActivity((DockGesturesInfo) this.target), null, 4);
                return;
            case 3:
                // Hands the LauncherSetting target to ABCPrimeFeaturesPrefActivity.startActivity.
                ABCPrimeFeaturesPrefActivity.startActivity((LauncherSetting) this.target);
                return;
            default:
                // Reached by any type other than 0 to 3, such as 4 or -1.
                ParallelSpaceTipsDialog parallelSpaceTipsDialog = (ParallelSpaceTipsDialog) this.target;
                // The listener is cast to ParallelSpaceGoListener, so any other listener type throws here.
                if (ParallelSpaceTipsDialog.getListener(parallelSpaceTipsDialog) != null) {
                    ((ParallelSpaceTipsDialog) ((ParallelSpaceGoListener) ParallelSpaceTipsDialog.getListener(parallelSpaceTipsDialog)).dialog).dismiss();
                    return;
                }
                // With no listener set, the click does nothing.
                return;
        }
    }
}
