// Stand-in for Umeng analytics (com.umeng.analytics:analytics), which no Maven registry serves: records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void reportError(Context context, String error) {
    }
}
