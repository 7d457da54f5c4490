/*
 * Click listener for a wallpaper row. It passes its item, the clicked view's context and true to
 * PreviewActivity.start, whatever the adapter or holder hold.
 */
package app.sidebar2;

import android.view.View;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import app.widget.WallpaperAdapter;
import app.widget.WallpaperViewHolder;

public final class SidebarClickHandler implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final WallpaperViewHolder holder;
    public final WallpaperItem item;

    public SidebarClickHandler(WallpaperAdapter adapter, WallpaperViewHolder holder, WallpaperItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PreviewActivity.start(view.getContext(), item, true);
    }
}
