/*
 * Reports a named analytics event through MobclickAgent.onEvent; sendEvent and logEvent make the
 * same call.
 */
package com.welrovan.theme.store;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class MobclickThemeReceiver {

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void sendEvent(Context context, String event) {
        logEvent(context, event);
    }
}
