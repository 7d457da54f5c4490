/*
 * Keeps a static handle to the application once the process starts, requests an interstitial ad
 * when none is ready, and on every fifth call prompts non-prime users with a rate dialog.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import ads.AdPlacement;
import app.theme.wallpaper.ApplicationHolder;
import rewardad.AdCallback;

/** The launcher's process. */
public class LauncherApplication extends Application implements ApplicationHolder {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this has run.
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void showAd(AdPlacement placement, Activity activity, AdCallback callback) {
        // A load is requested only while no interstitial is ready.
        if (!IronSource.isInterstitialReady()) IronSource.loadInterstitial();
    }

    public boolean showPrimeRateDialog(Activity activity) {
        if (LauncherSetting.isPrimeUser(activity)) return false;
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // The count is stored in preferences, so it carries across calls and restarts; e.g. calls
        // 5 and 10 show the dialog, and prime users return before anything is counted.
        int clicks = prefs.getInt("pref_prime_rate_clicks", 0) + 1;
        prefs.edit().putInt("pref_prime_rate_clicks", clicks).apply();
        if (clicks % 5 != 0) return false;
        new android.app.AlertDialog.Builder(activity)
                .setTitle(com.model.s10.launcher.R.string.prime_feature_title)
                .setMessage(com.model.s10.launcher.R.string.prime_subsection_text)
                .setPositiveButton(com.model.s10.launcher.R.string.pref_rate_title, (d, w) -> LauncherSetting.rate(activity))
                .setNegativeButton(com.model.s10.launcher.R.string.prime_subsection_close, null)
                .show();
        // True only when the dialog was shown.
        return true;
    }
}
