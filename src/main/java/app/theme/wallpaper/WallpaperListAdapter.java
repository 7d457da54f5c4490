/*
 * Adapter for a wallpaper feed. The constructor folds this device's saved likes into each item,
 * and bind shows the image, like icon and count. Taps open the item through DispatchClickListener,
 * and the info area toggles likes through WallpaperLikeClickListener.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.theme.databinding.WallpaperFeedItemBinding;
import themedata.WallpaperItem2;

public final class WallpaperListAdapter extends RecyclerView.Adapter<MineWallpaperViewHolder> {
    public final Context context;
    public final ArrayList<WallpaperItem2> items;
    public boolean primeWallpaper;

    public WallpaperListAdapter(Context context, ArrayList<WallpaperItem2> items) {
        this.context = context;
        this.items = items;
        for (WallpaperItem2 item : items) {
            // Likes are stored in the "wallpaper_likes" preferences under "liked_" plus the item
            // id. A missing key counts as not liked.
            item.liked = context.getSharedPreferences("wallpaper_likes", Context.MODE_PRIVATE).getBoolean("liked_" + item.id, false);
            // A liked item's count gains one for this device's like, e.g. 10 becomes 11. The
            // caller's items are changed in place, once for each adapter built.
            item.likeCount += item.liked ? 1 : 0;
        }
    }

    @Override
    public MineWallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineWallpaperViewHolder((WallpaperFeedItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wallpaper_feed_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MineWallpaperViewHolder holder, int position) {
        WallpaperItem2 item = items.get(position);
        WallpaperFeedItemBinding binding = holder.binding;
        Glide.with(context).load(item.imageUrl).into(binding.wallpaperImage);
        binding.likeIcon.setImageResource(item.liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        binding.likeCountText.setText("" + item.likeCount);
        DispatchClickListener open = new DispatchClickListener(0, this, item);
        holder.itemView.setOnClickListener(v -> {
            // Set before dispatching, so code that reads primeWallpaper during the open sees the
            // tapped item's flag.
            primeWallpaper = item.isPrime;
            open.onClick(v);
        });
        binding.infoLayout.setOnClickListener(new WallpaperLikeClickListener(this, item, binding.likeIcon, binding.likeCountText));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
