/*
 * Long-press handler for MineWallpaperAdapter cells. It asks for confirmation before deleting one
 * of the user's saved wallpapers.
 */
package app.theme.wallpaper;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import analytics.Analytics;

public final class WallpaperLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final int position;
    public final MineWallpaperAdapter adapter;

    public WallpaperLongClickListener(final MineWallpaperAdapter adapter, final int mode, final int position) {
        this.adapter = adapter;
        this.mode = mode;
        this.position = position;
    }

    @Override
    public boolean onLongClick(final View v) {
        // Only wallpaper cells (type 0) open the dialog; header cells do nothing. The stored
        // position is shifted by two, so position 2 reads wallpapers index 0.
        if (mode == 0) {
            MineWallpaperAdapter mineWallpaperAdapter = adapter;
            final MineWallpaperItem item = (MineWallpaperItem) mineWallpaperAdapter.view.wallpapers.get(position - 2);
            new MaterialAlertDialogBuilder(mineWallpaperAdapter.view.activity, Analytics.getDialogTheme(mineWallpaperAdapter.view.activity))
              .setMessage(R.string.theme_lib_message_delete_wallpaper)
              .setPositiveButton(R.string.theme_lib_delete, new DeleteConfirmListener(this, item))
              .setNegativeButton(R.string.theme_lib_cancel, null)
              .show();
        }
        // Returning true marks the long press as consumed in every case, headers included.
        return true;
    }
}
