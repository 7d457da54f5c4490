/*
 * Settings screen loaded from R.xml.prime_features. Every direct child of the
 * "pref_prime_features" group gets its own MultiScreenPrefClickListener with code 1. The toolbar
 * title is set after the base class's post-create step.
 */
package com.model.s.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceGroup;

import com.model.s.launcher.setting.pref.BaseSettingActivity;
import com.model.s10.launcher.R;

public class ABCPrimeFeaturesPrefActivity extends BaseSettingActivity {
    public static final int DEFAULT_VALUE = 0;
    public Dialog mDialog;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ABCPrimeFeaturesPrefActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prime_features);
        // The key must exist in that XML; otherwise features is null and the loop throws.
        PreferenceGroup features = (PreferenceGroup) findPreference("pref_prime_features");
        for (int i = 0; i < features.getPreferenceCount(); i++) {
            features.getPreference(i).setOnPreferenceClickListener(new MultiScreenPrefClickListener(this, 1));
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The title step is skipped when there is no toolbar.
        if (mToolbar != null) mToolbar.setTitle(R.string.pref_prime_features_title);
    }
}
