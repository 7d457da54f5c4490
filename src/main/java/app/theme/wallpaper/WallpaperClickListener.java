/*
 * Click handler for the user's wallpaper grid, chosen by type. Types 1 and 2 ask the system for an
 * image, using the request code the view defines. Any other type opens WallpaperSetActivity for a
 * saved wallpaper.
 */
package app.theme.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;

import themedata.WallpaperItem2;

public final class WallpaperClickListener implements View.OnClickListener {
    public final MineWallpaperAdapter adapter;
    public final int type;
    public final int position;

    public WallpaperClickListener(MineWallpaperAdapter adapter, int type, int position) {
        this.adapter = adapter;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.view.activity;
        if (type == 1) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), MineWallpaperView.REQUEST_PICK_IMAGE);
        } else if (type == 2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            // Makes the same request as type 1, but through a system chooser over GET_CONTENT
            // providers.
            activity.startActivityForResult(Intent.createChooser(intent, null), MineWallpaperView.REQUEST_PICK_IMAGE);
        } else {
            // Saved wallpapers are indexed two behind the click position, so position 2 maps to
            // the first saved wallpaper.
            File file = new File(((MineWallpaperItem) adapter.view.wallpapers.get(position - 2)).path);
            WallpaperItem2 item = new WallpaperItem2();
            item.path = file.getPath();
            // The id and name are the file name with ".png" removed, e.g. "blue.png" becomes
            // "blue".
            item.id = file.getName().replace(".png", "");
            item.name = item.id;
            activity.startActivity(new Intent(activity, WallpaperSetActivity.class).putExtra("wallpaper_data", item));
        }
    }
}
