/*
 * Feeds a two-column RecyclerView of the user's own wallpapers held by MineWallpaperView.
 * Positions 0 and 1 are fixed header cells with text labels. Every later position shows one saved
 * wallpaper file loaded through Glide. Adapter position p maps to view.wallpapers index p - 2, and
 * getItemCount, onBindViewHolder and WallpaperLongClickListener all rely on that shift. Each bound
 * cell gets click and long-click listeners that carry its view type and position.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.store.MineWallpaperView;
import com.model.s10.launcher.R;

import java.io.File;

import app.theme.databinding.WallpaperFeedItemBinding;

public final class MineWallpaperAdapter extends RecyclerView.Adapter {
    public final MineWallpaperView view;
    public final int padding;
    public final GridLayoutManager layoutManager;
    public final MineSpanSizeLookup spanSizeLookup;
    public final int spanCount;

    public MineWallpaperAdapter(final MineWallpaperView view, final Context context) {
        this.view = view;
        spanCount = 2;
        // getDimension returns pixels as a float; the value is truncated to int here.
        padding = (int) context.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        layoutManager = new GridLayoutManager(context, spanCount);
        spanSizeLookup = new MineSpanSizeLookup(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 (wallpaper) gets the data-bound feed item. Types 1 and 2 (headers) get the
        // plain header layout. So only the matching field of MineWallpaperViewHolder is filled for
        // each type.
        RecyclerView.ViewHolder viewHolder = viewType == 0 ?
          new MineWallpaperViewHolder((WallpaperFeedItemBinding) DataBindingUtil.inflate(LayoutInflater.from(view.activity), R.layout.wallpaper_feed_item_view, parent, false)) :
          new MineWallpaperViewHolder(LayoutInflater.from(view.activity).inflate(R.layout.mine_wallpaper_view_item_position0, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's current adapter position, not the position argument, drives the wallpaper
        // lookup and both listeners.
        final int adapterPosition = holder.getAdapterPosition();

        final MineWallpaperViewHolder vh = ((MineWallpaperViewHolder) holder);

        final int type = vh.getItemViewType();

        if (type == 1) {
            vh.localTextView.setText(R.string.play_photo_album);
        } else if (type == 2) {
            vh.localTextView.setText(R.string.play_photo_other);
        } else {
            WallpaperFeedItemBinding feedItemBinding = vh.binding;
            feedItemBinding.infoLayout.setVisibility(View.GONE);
            // Example: adapter position 2 reads wallpapers index 0.
            final String imagePath = ((MineWallpaperItem) view.wallpapers.get(adapterPosition - 2)).path;
            // TextUtils.isEmpty is true for both null and empty paths, and either one skips the
            // Glide load.
            if (!TextUtils.isEmpty(imagePath)) {
                ((RequestBuilder) Glide.with(view.activity).load(new File(imagePath)).placeholder(view.placeholder)).into(vh.binding.wallpaperImage);
            }
        }

        vh.itemView.setOnClickListener(new WallpaperClickListener(this, type, adapterPosition));
        vh.itemView.setOnLongClickListener(new WallpaperLongClickListener(this, type, adapterPosition));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        }

        // Every position from 2 on falls through to the base adapter, which returns 0.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The two header cells come before the wallpapers.
        return view.wallpapers.size() + 2;
    }
}
