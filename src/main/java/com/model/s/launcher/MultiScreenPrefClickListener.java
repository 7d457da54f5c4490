/*
 * Answers preference clicks on three settings screens, with the branch fixed at construction. Mode
 * 0 hands the drawer screen to its portrait grid dialog, and mode 1 builds the prime features hint
 * dialog on its screen. Any other mode makes the two-finger up gesture follow the hidden-apps
 * switch. Every branch returns false, reporting the click as not handled, so the preference's
 * default handling still runs.
 */
package com.model.s.launcher;

import android.app.Dialog;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.model.s10.launcher.R;

import guard.ActivityGuard;
import prefs.PreferenceHelper;

/**
 * Click handler shared by several screens. Each mode casts the activity to a different type, so a
 * mode must only be used with its matching screen.
 */
final class MultiScreenPrefClickListener implements Preference.OnPreferenceClickListener {
    final PreferenceActivity activity;
    public final int mode;

    public MultiScreenPrefClickListener(PreferenceActivity activity, int mode) {
        this.activity=activity;
        this.mode=mode;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch(mode){
            case 0:
                ABCDrawerPrefActivity.showPortraitGridDialog((ABCDrawerPrefActivity) activity,(ABCDrawerPrefActivity) activity);
                return false;
            case 1:
                // Mode 1 shows the prime lock hint dialog, offset 40 px down from the window's
                // gravity position.
                int defaultValue = ABCPrimeFeaturesPrefActivity.DEFAULT_VALUE;
                final int layoutId = R.layout.prime_features_dialog;
                ABCPrimeFeaturesPrefActivity obj = ((ABCPrimeFeaturesPrefActivity) activity);
                // A new dialog is built on each click and stored in the activity's mDialog,
                // replacing any earlier reference.
                obj.mDialog = new Dialog(obj, R.style.prime_features_dialog);
                obj.mDialog.setContentView(layoutId);
                WindowManager.LayoutParams params = null;
                View imageView  = (ImageView) obj.mDialog.findViewById(R.id.prime_features_dialog_imageview);
                TextView textView = (TextView) obj.mDialog.findViewById(R.id.prime_features_dialog_textview);
                int textId = R.string.pref_prime_features_lock_directions,
                    drawableId = R.drawable.prime_features_lock;
                textView.setText(textId);
                imageView.setBackgroundResource(drawableId);
                obj.mDialog.setCanceledOnTouchOutside(true);
                // params is the window's own attribute object. It is changed in place and then
                // handed back through onWindowAttributesChanged before show.
                params = obj.mDialog.getWindow().getAttributes();
                params.x = 0;
                params.y = 40;
                obj.mDialog.onWindowAttributesChanged(params);
                obj.mDialog.show();
                return false;
            default:
            {
                HideAppsSettingActivity hideActivity = (HideAppsSettingActivity) activity;
                // Enabling hidden-app access binds the two-finger up gesture to action "13",
                // unless ActivityGuard blocks it. Disabling it always resets the gesture to "0".
                if (HideAppsSettingActivity.getAccessHideApps(hideActivity).isChecked()) {
                    // When ActivityGuard blocks, nothing is stored and no toast appears, even
                    // though the switch is on.
                    if (!ActivityGuard.isBlocked(hideActivity)) {
                        PreferenceHelper.getInstance(hideActivity).putString(PreferenceHelper.getPrefName(hideActivity),
                                "pref_guesture_two_fingers_up",
                                "13");
                        // sTwoFingersUpDownOn is static, so every reader of Workspace sees the new
                        // state without needing a reference to this screen.
                        Workspace.sTwoFingersUpDownOn = true;
                        Toast.makeText(hideActivity, R.string.set_up_successful, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Disabling writes the gesture back to "0" even in cases where ActivityGuard
                    // would have blocked enabling.
                    PreferenceHelper.getInstance(hideActivity).putString(PreferenceHelper.getPrefName(hideActivity),
                            "pref_guesture_two_fingers_up",
                            "0");
                    Workspace.sTwoFingersUpDownOn = false;
                }
                return false;
            }
        }
    }
}
