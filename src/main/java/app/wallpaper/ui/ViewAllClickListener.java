/*
 * Opens WallpaperListActivity with the full item list of the top-liked section at one adapter
 * position, titled from a string resource. WallpaperListAdapter creates a new listener on each
 * bind and passes in the bound position.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class ViewAllClickListener implements View.OnClickListener {

    public final WallpaperListAdapter adapter;
    public final int position;

    public ViewAllClickListener(WallpaperListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The section is read when the click happens, not when the row was bound, so the intent
        // carries the list as it is at that moment. The position must still be a valid index into
        // sections.items, or get throws.
        ArrayList wallpaperItems = ((WallpaperSection) adapter.sections.items.get(position)).items;
        Context context = adapter.activity;

        String title = context.getResources().getString(R.string.wallpaper_tab_top_liked);
        int requestCode = WallpaperListActivity.requestCode;
        Intent intent = new Intent(context, WallpaperListActivity.class);
        intent.putExtra("extra_title", title);
        intent.putParcelableArrayListExtra(
                "extra_wallpaper_items",
                wallpaperItems);
        // The activity is started from the adapter's Activity, so it opens in the current task.
        context.startActivity(intent);
    }
}
