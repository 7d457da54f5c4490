/*
 * Reloads wallpaper lists in a MineTabActivity on broadcasts: a favorites change reloads only
 * wallpaperRecyclerView, and any other action reloads wallpaperView and sets needsReload.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.MineTabActivity;

public final class ActionReceiver extends BroadcastReceiver {
    public final MineTabActivity activity;
    public final int kind;

    public ActionReceiver(MineTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_favorite_data_change".equals(intent.getAction())) {
            activity.wallpaperRecyclerView.loadWallpapers();
            return;
        }
        // Reached for every action other than the favorite change, because the receiver checks for
        // nothing else.
        activity.wallpaperView.loadWallpapers();
        activity.needsReload = true;
    }
}
