package com.model.s.launcher;

import android.app.Application;
import android.content.Context;

/** The launcher's process. */
public class LauncherApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
