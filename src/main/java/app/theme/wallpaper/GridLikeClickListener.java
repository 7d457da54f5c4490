/*
 * Toggles a theme's like state when the like area of a ThemeGridAdapter cell is tapped. It first
 * re-reads the stored count and liked flag through ThemeConstants into the adapter's shared
 * likeCount and liked fields. It then adds or removes the favorite and writes a count one higher
 * or lower to storage, to the ThemeConfig and to the label. Finally it swaps the heart icon,
 * stores the new flag and plays the like animation.
 */
package app.theme.wallpaper;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.model.s10.launcher.R;

import themedata.ThemeConfig;

public final class GridLikeClickListener implements View.OnClickListener {
   public final ThemeConfig theme;
   public final TextView likeCountView;
   public final ImageView likeIcon;
   public final ThemeGridAdapter adapter;

   public GridLikeClickListener(ThemeGridAdapter themegridadapter, ThemeConfig themeconfig, TextView textview, ImageView imageview) {
      this.adapter = themegridadapter;
      this.theme = themeconfig;
      this.likeCountView = textview;
      this.likeIcon = imageview;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = this.adapter.activity;
      ThemeConfig themeconfig = this.theme;
      // Stored state is read again on every tap instead of trusting the values bound with the
      // cell. For example, a stored count of 10 with no like gives 11 in the label, storage and
      // theme; the next tap reads 11 and liked and returns everything to 10.
      this.adapter.likeCount = ThemeConstants.getLikeCount(activity, themeconfig.likeCount, themeconfig.themeName);
      this.adapter.liked = ThemeConstants.isLiked(this.adapter.activity, this.theme.themeName);
      if(!this.adapter.liked.booleanValue()) {
         ThemeConstants.addFavorite(this.adapter.activity, this.theme);
         // The label, storage and ThemeConfig all get the same value, computed from the count that
         // was just read.
         this.likeCountView.setText("" + (1 + this.adapter.likeCount));
         Activity activity1 = this.adapter.activity;
         String s = this.theme.themeName;
         ThemeConstants.setLikeCount(activity1, 1 + this.adapter.likeCount, s);
         this.theme.likeCount = this.adapter.likeCount + 1;
         this.likeIcon.setImageResource(R.drawable.ic_love_selected);
         ThemeConstants.setLiked(this.adapter.activity, this.theme.themeName, true);
         this.theme.liked = true;
         // Only adding a like is logged as an analytics event; removing one is not.
         MobclickThemeReceiver.logEvent(this.adapter.activity, "theme_click_favorite");
      } else {
         ThemeConstants.removeFavorite(this.adapter.activity, this.theme);
         this.likeCountView.setText("" + (-1 + this.adapter.likeCount));
         Activity activity2 = this.adapter.activity;
         String s1 = this.theme.themeName;
         ThemeConstants.setLikeCount(activity2, -1 + this.adapter.likeCount, s1);
         this.theme.likeCount = this.adapter.likeCount - 1;
         this.likeIcon.setImageResource(R.drawable.ic_love);
         ThemeConstants.setLiked(this.adapter.activity, this.theme.themeName, false);
         this.theme.liked = false;
      }
      // The animation runs after either branch.
      this.likeIcon.startAnimation(AnimationUtils.loadAnimation(this.adapter.activity, R.anim.like_icon_anim));
   }
}
