/*
 * Toggles this device's like on a wallpaper. The new state is the opposite of what CollectionUtils
 * has stored for the item id. It is saved back and shown on the holder's like container and count.
 */
package app.wallpaper.ui;

import android.view.View;

import com.liveeffectlib.wallpaper.WallpaperItem;

import utils.CollectionUtils;

public class LikeClickListener implements View.OnClickListener {

    public final WallpaperListAdapter adapter;
    public final WallpaperItemViewHolder holder;
    public final WallpaperItem item;
    public final int position;

    public LikeClickListener(WallpaperListAdapter adapter, WallpaperItemViewHolder holder, WallpaperItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean liked = !CollectionUtils.hasClicked(adapter.activity, item.id);
        CollectionUtils.setLiked(adapter.activity, item.id, liked);
        holder.likeContainer.setSelected(liked);
        // The shown count adds one only while liked, e.g. likes 5 shows 6 after liking and 5 after
        // unliking.
        holder.likesNumber.setText(String.valueOf(liked ? item.likes + 1 : item.likes));
    }
}
