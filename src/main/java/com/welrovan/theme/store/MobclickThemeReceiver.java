package com.welrovan.theme.store;

import android.content.Context;

public final class MobclickThemeReceiver {

    public static void logEvent(Context context, String event) {
    }

    public static void sendEvent(Context context, String event) {
    }
}
