/*
 * Toggles the like state when a theme or wallpaper card is tapped, with kind setting the roles of
 * the three untyped fields. Kind 1 reads item as a search adapter (for its activity), holder as
 * the theme and host as the row holder. Other kinds read item as a wallpaper, holder as its row
 * binding, and host as a feed view (kind 0) or a detail fragment. Theme likes take their direction
 * from ThemeConstants. Wallpaper likes take it from the item's own liked flag and are stored
 * through LikeManager.
 */
package app.theme;

import android.view.View;
import android.view.animation.AnimationUtils;

import analytics.Analytics;

import app.theme.databinding.ThemeItemHolder;
import app.theme.databinding.WallpaperFeedItemBinding;
import themedata.ThemeConfig;
import themedata.WallpaperItem2;
import app.theme.wallpaper.ThemeSearchAdapter;

import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.model.s10.launcher.R;

import likes.LikeManager;

import theme.ui.WallpaperDetailFragment;

public final class LikeClickListener implements View.OnClickListener {
    public final Object item;
    public final Object holder;
    public final int kind;
    public final Object host;

    public LikeClickListener(Object item, int kind, Object holder, Object host) {
        this.kind = kind;
        this.item = item;
        this.holder = holder;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Because field roles shift between kinds, each listener must be built with the argument
        // order its kind expects, or the casts below throw ClassCastException.
        switch (this.kind) {
            case 1:
                ThemeConfig theme = (ThemeConfig)this.holder;
                ThemeSearchMainActivity activity = ((ThemeSearchAdapter)this.item).activity;
                ThemeItemHolder holder = (ThemeItemHolder) this.host;
                // The stored liked flag decides the direction, not theme.favorite. Liking a theme
                // with likeCount 4 shows 5 and saves 5, and a later unlike brings both back to 4.
                if (!ThemeConstants.isLiked(activity, theme.id)) {
                    int likeCount = theme.likeCount + 1;
                    theme.likeCount = likeCount;
                    holder.likeCount.setText(String.valueOf(likeCount));
                    ThemeConstants.addFavorite(activity, theme);
                    // The count is saved after the increment, and after the decrement on unlike.
                    ThemeConstants.saveLikeCount(activity, theme.likeCount, theme.id);
                    holder.likeIcon.setImageResource(R.drawable.ic_love_selected);
                    theme.favorite = true;
                    Analytics.logEvent(activity, "theme_click_favorite");
                    ThemeConstants.setLiked(activity, theme.id, true);
                } else {
                    ThemeConstants.removeFavorite(activity, theme);
                    int likeCount = theme.likeCount - 1;
                    theme.likeCount = likeCount;
                    holder.likeCount.setText(String.valueOf(likeCount));
                    ThemeConstants.saveLikeCount(activity, theme.likeCount, theme.id);
                    theme.favorite = false;
                    holder.likeIcon.setImageResource(R.drawable.ic_love);
                    ThemeConstants.setLiked(activity, theme.id, false);
                }
                ThemeItemHolder theme_holder = (ThemeItemHolder)this.host;
                // The heart animation plays after either branch, loaded with the search activity
                // as context.
                theme_holder.likeIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.like_icon_anim));
                return;
            case 0:
                WallpaperItem2 item1 = (WallpaperItem2) this.item;
                boolean isLiked = item1.liked;
                WallpaperFeedItemBinding holder1 = (WallpaperFeedItemBinding) this.holder;
                WallpaperFeedView host1 = (WallpaperFeedView) this.host;
                // The item's in-memory liked flag picks the direction. It is flipped once after
                // both branches, so the flag ends up matching the icon just set.
                if (isLiked) {
                    holder1.likeIcon.setImageResource(R.drawable.ic_love);
                    LikeManager.removeLiked(host1.getContext(), item1);
                    LikeManager.setLiked(host1.getContext(), item1.id, false);
                    // The count changes only on the item and its label. LikeManager receives the
                    // liked state but no count.
                    item1.likeCount--;
                } else {
                    holder1.likeIcon.setImageResource(R.drawable.ic_love_selected);
                    LikeManager.addLiked(host1.getContext(), item1);
                    LikeManager.setLiked(host1.getContext(), item1.id, true);
                    item1.likeCount++;
                }
                item1.liked = !item1.liked;
                // The label is refreshed from the updated count, so 10 becomes 11 on a like and
                // returns to 10 on an unlike.
                holder1.likeCount.setText(String.valueOf(item1.likeCount));
                return;
            default:
                WallpaperItem2 item2 = (WallpaperItem2) this.item;
                boolean isLiked2 = item2.liked;
                WallpaperFeedItemBinding holder2 = (WallpaperFeedItemBinding) this.holder;
                WallpaperDetailFragment wallpaperDetailFragment = (WallpaperDetailFragment) this.host;

                // On the detail-fragment path the icon, stored likes and flag are toggled, but
                // likeCount and its label are left as they are.
                if (isLiked2) {
                    holder2.likeIcon.setImageResource(R.drawable.ic_love);
                    LikeManager.removeLiked(wallpaperDetailFragment.getContext(), item2);
                    LikeManager.setLiked(wallpaperDetailFragment.getContext(), item2.id, false);
                } else {
                    holder2.likeIcon.setImageResource(R.drawable.ic_love_selected);
                    LikeManager.addLiked(wallpaperDetailFragment.getContext(), item2);
                    LikeManager.setLiked(wallpaperDetailFragment.getContext(), item2.id, true);
                }
                item2.liked = !item2.liked;
                return;
        }
    }
}
