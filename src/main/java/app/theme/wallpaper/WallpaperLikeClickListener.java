/*
 * Toggles the like state of one wallpaper in a WallpaperListAdapter row. It works from the liked
 * flag and count already on the WallpaperItem2 instead of re-reading storage. A tap swaps the
 * heart icon and adds or removes the like and its flag through LikeManager. It then moves
 * likeCount by one, flips liked and shows the new count.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.s10.launcher.R;

import likes.LikeManager;
import themedata.WallpaperItem2;

public final class WallpaperLikeClickListener implements View.OnClickListener {
   public final WallpaperListAdapter adapter;
   public final WallpaperItem2 wallpaper;
   public final ImageView likeIcon;
   public final TextView likeCountView;

   public WallpaperLikeClickListener(WallpaperListAdapter wallpaperlistadapter, WallpaperItem2 wallpaperiteminfo, ImageView imageview, TextView textview) {
      this.adapter = wallpaperlistadapter;
      this.wallpaper = wallpaperiteminfo;
      this.likeIcon = imageview;
      this.likeCountView = textview;
   }

   @Override
   public final void onClick(View view) {
      WallpaperListAdapter wallpaperlistadapter = this.adapter;
      Context context = wallpaperlistadapter.context;
      if(this.wallpaper.liked) {
         this.likeIcon.setImageResource(R.drawable.ic_love);
         LikeManager.removeLike(context, this.wallpaper);
         LikeManager.setLiked(context, this.wallpaper.id, false);
         this.wallpaper.likeCount = -1 + this.wallpaper.likeCount;
      } else {
         this.likeIcon.setImageResource(R.drawable.ic_love_selected);
         LikeManager.addLike(context, this.wallpaper);
         LikeManager.setLiked(context, this.wallpaper.id, true);
         this.wallpaper.likeCount = 1 + this.wallpaper.likeCount;
      }
      // The flag is flipped only after the branch, which reads the old value. For example, liked
      // with a count of 5 becomes not liked with 4.
      this.wallpaper.liked = !this.wallpaper.liked;
      this.likeCountView.setText("" + this.wallpaper.likeCount);
   }
}
