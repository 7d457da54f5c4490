/*
 * Wraps the platform LauncherApps service and converts between its types and the Compat wrappers,
 * so callers deal only in UserHandleCompat and LauncherActivityInfoCompat. One instance is cached
 * and is rebuilt whenever a different application context comes in. Listing, resolving and
 * starting all go straight to the service for the given user.
 */
package com.model.s.launcher.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Lists and starts the launchable activities of every user profile. */
public class LauncherAppsCompat {
    private static LauncherAppsCompat sInstance;
    private final Context mContext;
    private final LauncherApps mLauncherApps;

    private LauncherAppsCompat(Context context) {
        mContext = context;
        mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static synchronized LauncherAppsCompat getInstance(Context context) {
        // Keyed on the application context, so any Activity or Service context passed in maps to
        // the same instance, and only the application context is retained.
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) sInstance = new LauncherAppsCompat(app);
        return sInstance;
    }

    public List<LauncherActivityInfoCompat> getActivityList(String packageName, UserHandleCompat user) {
        List<LauncherActivityInfoCompat> list = new ArrayList<>();
        // A null user throws NullPointerException here, because getUser is called on it.
        for (LauncherActivityInfo info : mLauncherApps.getActivityList(packageName, user.getUser())) {
            list.add(new LauncherActivityInfoCompat(info));
        }
        return list;
    }

    public LauncherActivityInfoCompat resolveActivity(Intent intent, UserHandleCompat user) {
        LauncherActivityInfo info = mLauncherApps.resolveActivity(intent, user.getUser());
        // Null when nothing in that profile answers the intent.
        return info == null ? null : new LauncherActivityInfoCompat(info);
    }

    public void startActivityForProfile(ComponentName component, UserHandleCompat user, Rect sourceBounds,
            Bundle opts) {
        // Starts the component's main activity in the user's profile. sourceBounds and opts pass
        // through unchanged and may be null.
        mLauncherApps.startMainActivity(component, user.getUser(), sourceBounds, opts);
    }
}
