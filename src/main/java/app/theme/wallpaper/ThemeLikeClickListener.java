/*
 * Toggles a like on a theme card. The persisted favorite state for the theme's name decides the
 * direction, not the in-memory isLiked flag. Each tap updates the count in memory and on screen,
 * saves the count, adds or removes the favorite, sets the liked flag and the icon, then plays the
 * like animation.
 */
package app.theme.wallpaper;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welrovan.theme.ThemeConstants;
import com.model.s10.launcher.R;

import analytics.Analytics;
import app.theme.databinding.ThemeItemHolder;
import themedata.ThemeConfig;

public final class ThemeLikeClickListener implements View.OnClickListener {
    public final ThemeListAdapter owner;
    public final ThemeConfig theme;
    public final ThemeItemHolder holder;

    public ThemeLikeClickListener(ThemeListAdapter ownerObj, ThemeConfig theme, ThemeItemHolder holder) {
        this.owner = ownerObj;
        this.theme = theme;
        this.holder = holder;
    }

    public final void onClick(View view) {
        ThemeListAdapter ownerObj = this.owner;
        ThemeConfig theme = this.theme;
        ThemeItemHolder holder = this.holder;
        // The favorite set is keyed by theme name, so two entries with the same name share one
        // like state.
        if (!ThemeConstants.isFavorite(ownerObj.context, theme.name)) {
            // For example, a count of 12 becomes 13, and "13" is shown at once before anything is
            // saved.
            theme.likeCount = theme.likeCount + 1;
            holder.likeCountView.setText(String.valueOf(theme.likeCount));
            ThemeConstants.addFavorite(ownerObj.context, theme);
            // The count is saved when liking, and again when unliking.
            ThemeConstants.saveLikeCount(ownerObj.context, theme.likeCount, theme.name);
            holder.likeIcon.setImageResource(R.drawable.ic_love_selected);
            theme.isLiked = true;
            // The analytics event is sent only when liking, never when unliking.
            Analytics.logEvent(ownerObj.context, "theme_click_favorite");
            ThemeConstants.setLiked(ownerObj.context, theme.name, true);
        } else {
            ThemeConstants.removeFavorite(ownerObj.context, theme);
            theme.likeCount = theme.likeCount - 1;
            holder.likeCountView.setText(String.valueOf(theme.likeCount));
            ThemeConstants.saveLikeCount(ownerObj.context, theme.likeCount, theme.name);
            theme.isLiked = false;
            holder.likeIcon.setImageResource(R.drawable.ic_love);
            ThemeConstants.setLiked(ownerObj.context, theme.name, false);
        }
        // The animation plays in both directions.
        holder.likeIcon.startAnimation(AnimationUtils.loadAnimation(ownerObj.context, R.anim.like_icon_anim));
    }
}
