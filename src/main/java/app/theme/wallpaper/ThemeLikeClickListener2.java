/*
 * Toggles the like state of a theme row shown by ThemeLatestAdapter. Each tap reads the stored
 * count and liked flag through ThemeConstants into the adapter's likeCount and liked fields. It
 * then adds or removes the favorite and moves the count one up or down in storage, in the
 * ThemeConfig and in the label. Finally it swaps the heart drawable, stores the new flag and plays
 * the like animation.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.ThemeConstants;
import com.model.s10.launcher.R;

import themedata.ThemeConfig;

public final class ThemeLikeClickListener2 implements View.OnClickListener {
   public final ThemeConfig theme;
   public final TextView likeCountView;
   public final ImageView likeIcon;
   public final ThemeLatestAdapter adapter;

   public ThemeLikeClickListener2(ThemeLatestAdapter themelatestadapter, ThemeConfig themeconfig, TextView textview, ImageView imageview) {
      this.adapter = themelatestadapter;
      this.theme = themeconfig;
      this.likeCountView = textview;
      this.likeIcon = imageview;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.adapter.context;
      ThemeConfig themeconfig = this.theme;
      // State is re-read on every tap, so the toggle follows storage rather than the values bound
      // when the row was drawn. A stored 7 with no like becomes 8 and liked; a second tap reads 8
      // and liked and returns to 7.
      this.adapter.likeCount = ThemeConstants.getLikeCount(context, themeconfig.likeCount, themeconfig.themeName);
      this.adapter.liked = ThemeConstants.isLiked(this.adapter.context, this.theme.themeName);
      if(!this.adapter.liked) {
         ThemeConstants.addFavorite(this.adapter.context, this.theme);
         // The label, storage and ThemeConfig all get the same value, computed from the count that
         // was just read.
         this.likeCountView.setText("" + (1 + this.adapter.likeCount));
         Context context1 = this.adapter.context;
         String s = this.theme.themeName;
         ThemeConstants.setLikeCount(context1, 1 + this.adapter.likeCount, s);
         this.theme.likeCount = this.adapter.likeCount + 1;
         this.likeIcon.setImageResource(R.drawable.ic_love_selected);
         ThemeConstants.setLiked(this.adapter.context, this.theme.themeName, true);
         this.theme.liked = true;
      } else {
         ThemeConstants.removeFavorite(this.adapter.context, this.theme);
         this.likeCountView.setText("" + (-1 + this.adapter.likeCount));
         Context context2 = this.adapter.context;
         String s1 = this.theme.themeName;
         ThemeConstants.setLikeCount(context2, -1 + this.adapter.likeCount, s1);
         this.theme.likeCount = this.adapter.likeCount - 1;
         this.likeIcon.setImageResource(R.drawable.ic_love);
         ThemeConstants.setLiked(this.adapter.context, this.theme.themeName, false);
         this.theme.liked = false;
      }
      // The animation runs after either branch; unlike the grid's listener, no analytics event is
      // logged.
      this.likeIcon.startAnimation(AnimationUtils.loadAnimation(this.adapter.context, R.anim.like_icon_anim));
   }
}
