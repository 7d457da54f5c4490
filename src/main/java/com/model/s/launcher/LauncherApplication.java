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
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void showAd(AdPlacement placement, Activity activity, AdCallback callback) {
        if (!IronSource.isInterstitialReady()) IronSource.loadInterstitial();
    }
}
