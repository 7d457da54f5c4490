/*
 * Reloads the owning library layout when the "action_refresh_library" broadcast arrives, and
 * ignores any other action.
 */
package com.model.s.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class LibraryRefreshReceiver extends BroadcastReceiver {
    final OSAppLibraryLayout library;

    public LibraryRefreshReceiver(OSAppLibraryLayout library) {
        this.library = library;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // TextUtils.equals accepts a null action, which simply fails the match.
        if (TextUtils.equals(intent.getAction(), "action_refresh_library")) {
            OSAppLibraryLayout.reloadUI(library);
        }
    }
}
