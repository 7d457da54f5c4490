/*
 * Dialog confirm handler that deletes a saved wallpaper file, removes its entry from the list the
 * view shows and refreshes the adapter.
 */
package app.theme.wallpaper;

import android.content.DialogInterface;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final WallpaperLongClickListener listener;
    public final MineWallpaperItem item;

    public DeleteConfirmListener(WallpaperLongClickListener listener, MineWallpaperItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The entry is removed from the list whatever delete returns.
        new File(item.path).delete();
        listener.adapter.view.wallpapers.remove(item);
        listener.adapter.notifyDataSetChanged();
    }
}
