/*
 * Toggles a live wallpaper's like on tap, keyed by the item's name. CollectionUtils holds the
 * liked state and count, and PreviewActivity is told the new state. WallpaperFavorites gets an
 * entry added or removed, and on a like the item's favorite data is reloaded first. The adapter
 * then redraws the tapped row by its stored position.
 */
package app.theme;

import android.view.View;
import android.widget.ImageView;

import app.theme.databinding.ThemeItemHolder;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s10.launcher.R;

import favorites.WallpaperFavorites;

import utils.CollectionUtils;

public final class WallpaperLikeListener implements View.OnClickListener {
    public final ThemeItemHolder holder;
    public final WallpaperFeedAdapter adapter;
    public final LiveWallpaperFeedView view;
    public final WallpaperItem item;
    public final int position;

    public WallpaperLikeListener(
            LiveWallpaperFeedView view,
            WallpaperItem item,
            ThemeItemHolder holder,
            WallpaperFeedAdapter adapter,
            int pos
    ) {
        this.view = view;
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        LiveWallpaperFeedView wallpaperFeed = this.view;
        WallpaperItem item = this.item;
        ThemeItemHolder holder = this.holder;

        // isLiked holds the new state, the inverse of the stored one, and is written back before
        // the count and favorites are touched.
        boolean isLiked = !CollectionUtils.isLiked(wallpaperFeed.getContext(), item.name);
        CollectionUtils.setLiked(wallpaperFeed.getContext(), item.name, isLiked);
        // The label shows one more than item.likeCount only on a like, so 12 shows 13. On an
        // unlike it shows the count as is, because item.likeCount itself is never changed here.
        int newLikeCount = isLiked ? item.likeCount + 1 : item.likeCount;
        holder.likeCount.setText("" + newLikeCount);
        CollectionUtils.saveLikeCount(wallpaperFeed.getContext(), item.likeCount, item.name);
        PreviewActivity.updateLikeState(wallpaperFeed.getContext(), item, isLiked);

        // The row is redrawn at the position captured when this listener was built, not at a
        // position looked up at click time.
        adapter.notifyItemChanged(position);
        ImageView localImageView = holder.likeIcon;
        if (isLiked) {
            localImageView.setImageResource(R.drawable.ic_love_selected);
            // favoriteData is set on the item before the item is passed to addFavorite.
            item.favoriteData = WallpaperFavorites.loadFavoriteData(wallpaperFeed.getContext(), item.name);
            WallpaperFavorites.addFavorite(wallpaperFeed.getContext(), item);
            return;
        }
        localImageView.setImageResource(R.drawable.ic_love);
        WallpaperFavorites.removeFavorite(wallpaperFeed.getContext(), item);
    }
}
