/*
 * Binds the parallax view's wallpaper items as fixed-size rounded image pages. The item list, page
 * size and inflater are all read live from parallaxView, so changes there show up only on the next
 * bind or notify. The preview loads through Glide as a bitmap. Only the final page shows moreView.
 * Each click goes to a SidebarClickHandler built from this adapter, the holder and the item.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sidebar2.SidebarClickHandler;

import com.bumptech.glide.Glide;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s.widget.ParallaxWallpaperDisplayWidgetView;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final ParallaxWallpaperDisplayWidgetView parallaxView;

    public WallpaperAdapter(ParallaxWallpaperDisplayWidgetView pwdwv) {
        this.parallaxView = pwdwv;
    }

    @Override
    public final int getItemCount() {
        return this.parallaxView.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        // The size is applied on every bind because holders are recycled; the existing
        // LayoutParams are changed in place.
        viewHolder.itemView.getLayoutParams().width = this.parallaxView.pageWidth;
        viewHolder.itemView.getLayoutParams().height = this.parallaxView.pageHeight;
        ArrayList<WallpaperItem> list = this.parallaxView.items;
        int i2 = list.size() - 1;
        // The view is set to VISIBLE or GONE on every bind, so a recycled holder never keeps a
        // stale "more" marker.
        viewHolder.moreView.setVisibility(i == i2 ? View.VISIBLE : View.GONE);
        Glide.with(this.parallaxView.getContext())
                .asBitmap()
                .load(list.get(i).preview)
                .into(viewHolder.icon);
        viewHolder.itemView.setOnClickListener(new SidebarClickHandler(this, viewHolder, list.get(i)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent without attaching gives the item RecyclerView layout params, which
        // onBindViewHolder then resizes.
        View view = this.parallaxView.inflater.inflate(R.layout.simple_round_imageview, parent, false);
        return new WallpaperViewHolder(view);
    }
}
