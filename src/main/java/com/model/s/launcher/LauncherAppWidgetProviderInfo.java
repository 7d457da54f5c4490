/*
 * Copies provider info by writing it to a parcel, then having the parcel constructor read it back.
 */
package com.model.s.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Parcel;

public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {
    public LauncherAppWidgetProviderInfo(AppWidgetProviderInfo info) {
        super(copy(info));
    }

    private static Parcel copy(AppWidgetProviderInfo info) {
        Parcel p = Parcel.obtain();
        info.writeToParcel(p, 0);
        // Rewound so reading starts where writing began.
        p.setDataPosition(0);
        return p;
    }
}
