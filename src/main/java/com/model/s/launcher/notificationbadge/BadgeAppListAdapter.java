/*
 * Keeps the Context it was built with and hands it out through a static accessor that takes the
 * adapter.
 */
package com.model.s.launcher.notificationbadge;

import android.content.Context;

public class BadgeAppListAdapter {
    private final Context mContext;

    public BadgeAppListAdapter(Context context) {
        mContext = context;
    }

    public static Context getContext(BadgeAppListAdapter adapter) {
        return adapter.mContext;
    }
}
