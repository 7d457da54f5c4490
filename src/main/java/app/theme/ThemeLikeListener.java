/*
 * Toggles a theme card's like when it is tapped. It keeps the item's count and favorite flag, the
 * row's label and heart icon, and the stored liked state, favorites and count in step. The liked
 * state stored in ThemeConstants picks the direction, each branch ends by writing the new state,
 * and every call uses the feed view's context.
 */
package app.theme;

import android.view.View;
import android.view.animation.AnimationUtils;

import analytics.Analytics;

import app.theme.databinding.ThemeItemHolder;
import themedata.ThemeConfig;

import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.model.s10.launcher.R;

public final class ThemeLikeListener implements View.OnClickListener {
    public final ThemeFeedView feedView;
    public final ThemeConfig item;
    public final ThemeItemHolder holder;

    public ThemeLikeListener(
            ThemeFeedView feedView,
            ThemeConfig item,
            ThemeItemHolder holder
    ) {
        this.feedView = feedView;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ThemeFeedView feedView = this.feedView;
        ThemeConfig item = this.item;
        ThemeItemHolder holder = this.holder;

        // A like raises likeCount by one and an unlike lowers it by one, so 7 becomes 8 on a like
        // and goes back to 7 on the next tap.
        if (!ThemeConstants.isLiked(feedView.getContext(), item.id)) {
            int likeCount = item.likeCount + 1;
            item.likeCount = likeCount;
            holder.likeCount.setText(String.valueOf(likeCount));
            ThemeConstants.addFavorite(feedView.getContext(), item);
            // A like and an unlike both save the updated count.
            ThemeConstants.saveLikeCount(feedView.getContext(), item.likeCount, item.id);
            holder.likeIcon.setImageResource(R.drawable.ic_love_selected);
            item.favorite = true;
            Analytics.logEvent(feedView.getContext(), "theme_click_favorite");
            ThemeConstants.setLiked(feedView.getContext(), item.id, true);
        } else {
            // On unlike the favorite is removed before the count changes, while on like it is
            // added after the count is updated.
            ThemeConstants.removeFavorite(feedView.getContext(), item);
            int likeCount = item.likeCount - 1;
            item.likeCount = likeCount;
            holder.likeCount.setText(String.valueOf(likeCount));
            ThemeConstants.saveLikeCount(feedView.getContext(), item.likeCount, item.id);
            item.favorite = false;
            holder.likeIcon.setImageResource(R.drawable.ic_love);
            ThemeConstants.setLiked(feedView.getContext(), item.id, false);
        }
        // The heart animation plays on every tap, whichever branch ran.
        holder.likeIcon.startAnimation(AnimationUtils.loadAnimation(feedView.getContext(), R.anim.like_icon_anim));
    }
}
