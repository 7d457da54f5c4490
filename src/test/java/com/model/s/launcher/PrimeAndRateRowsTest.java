/*
 * Opens the settings screen, fires the click listeners of two rows directly and reads the
 * activities the screen started from its Robolectric shadow. The prime row must open
 * ABCPrimeFeaturesPrefActivity and nothing else, and the rate row must start a market URI for the
 * app's own package.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrimeAndRateRowsTest {
    @Test
    public void primeFeaturesRowOpensThePrimeFeaturesForAUserWithoutPrime() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference row = setting.findPreference("pref_prime_features");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        Intent started = shadowOf(setting).getNextStartedActivity();
        assertEquals(ABCPrimeFeaturesPrefActivity.class.getName(), started.getComponent().getClassName());
        // A second call that returns null proves the click started exactly one activity.
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void rateRowOpensTheLauncherInTheStore() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        Preference row = setting.findPreference("pref_rate");
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        assertEquals("market://details?id=" + setting.getPackageName(), shadowOf(setting).getNextStartedActivity().getDataString());
    }
}
