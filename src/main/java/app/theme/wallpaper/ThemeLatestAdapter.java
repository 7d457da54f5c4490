/*
 * List adapter for a grid of ThemeConfig items with no extra trailing cell. Every preview image is
 * sized from the screen width and column count and loaded with Glide. Each row also shows the
 * theme name and like count with a heart icon. Image taps go to ThemeItemClickListener and like
 * taps go to ThemeLikeClickListener2, which reuses this adapter's context, likeCount and liked
 * fields.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.ThemeConstants;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.AdCallback;
import db.ThemeItemClickListener;
import themedata.ThemeConfig;
import themepreview.ThemePreviewDrawable;

public final class ThemeLatestAdapter extends BaseAdapter {
   public boolean liked;
   public int likeCount;
   public Context context;
   public LayoutInflater inflater;
   public boolean lowPriority = false;
   public List themes;
   public final int itemWidth;
   public final int itemHeight;

   public ThemeLatestAdapter(Context context, ArrayList arraylist) {
      this.context = context;
      if(ThemeTabActivity.preloadResources)
         context.getResources();
      this.themes = arraylist;
      int i = this.context.getResources().getInteger(R.integer.theme_grid_columns_online);
      // Width per column is the screen width minus 14 density-scaled units for each of the i+1
      // gaps, divided by i. For a 1080 px screen at density 3 with 3 columns, (1080 - 14*4*3) / 3
      // = 912 / 3 = 304.
      this.itemWidth = (int)((AdCallback.screenWidth - 14 * (i + 1) * AdCallback.density) / i);
      // Height is 1.78 times the width, so a width of 304 gives (int) 541.12 = 541.
      this.itemHeight = (int)(1.78F * this.itemWidth);
      this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
   }
   /**
    * Releases each theme, then drops the list, context and inflater; getCount returns 0
    * afterwards.
    */
   public final void release() {
      this.context = null;
      this.inflater = null;
      Iterator iterator = this.themes.iterator();
      while(iterator.hasNext())
         ((ThemeConfig)iterator.next()).release();
      this.themes.clear();
		this.themes = null;
   }

   @Override
   public final int getCount() {
      if(this.themes != null)
         return this.themes.size();
      return 0;
   }

   @Override
   public final Object getItem(int i) {
      return (ThemeConfig)this.themes.get(i);
   }

   @Override
   public final long getItemId(int i) {
      return (long)i;
   }

   @Override
   public final View getView(int i, View view, ViewGroup viewgroup) {
      View convertView = view;
      ThemeConfig themeConfig;
      TextView likeCountTextView;
      ImageView imageView;
      if(convertView == null)
         convertView = this.inflater.inflate(R.layout.theme_latest_view_item, viewgroup, false);
      themeConfig = (ThemeConfig)this.themes.get(i);
      TextView name = (TextView)convertView.findViewById(R.id.theme_name);
      ImageView imageView1 = (ImageView)convertView.findViewById(R.id.image_view);
      // The image size is set again on every bind, so recycled rows get the same dimensions as
      // newly inflated ones.
      android.view.ViewGroup.LayoutParams layoutparams = imageView1.getLayoutParams();
      layoutparams.width = this.itemWidth;
      layoutparams.height = this.itemHeight;
      imageView1.setLayoutParams(layoutparams);
      imageView1.setOnClickListener(new ThemeItemClickListener(i, this, 2, themeConfig));
      imageView = (ImageView)convertView.findViewById(R.id.theme_like_icon);
      likeCountTextView = (TextView)convertView.findViewById(R.id.theme_like_num);
      LinearLayout like = (LinearLayout)convertView.findViewById(R.id.theme_like);
      try {
         // A null preview URL shows only the placeholder drawable.
         if(themeConfig.previewUrl != null) {
            Glide.with(context).load(themeConfig.previewUrl).placeholder(new ThemePreviewDrawable(context)).priority(this.lowPriority ? Priority.LOW : Priority.HIGH).into(imageView1);
         } else {
            imageView1.setImageDrawable(new ThemePreviewDrawable(context));
         }
      } catch (OutOfMemoryError e) {
    	  System.gc();
    	  imageView1.setImageDrawable(new ThemePreviewDrawable(context));
    	  e.printStackTrace();
      } catch (Exception e) {
    	  imageView1.setImageDrawable(new ThemePreviewDrawable(context));
    	  e.printStackTrace();
      }
      name.setText(themeConfig.themeName);
      this.likeCount = ThemeConstants.getLikeCount(context, themeConfig.likeCount, themeConfig.themeName);
      this.liked = ThemeConstants.isLiked(context, themeConfig.themeName);
      // The stored count is kept only if it equals the theme's count or is one above it; otherwise
      // the theme's count is used and written back.
      if(this.likeCount - themeConfig.likeCount > 1 || this.likeCount - themeConfig.likeCount < 0) {
         this.likeCount = themeConfig.likeCount;
         ThemeConstants.setLikeCount(context, themeConfig.likeCount, themeConfig.themeName);
      }
      likeCountTextView.setText("" + this.likeCount);
      // The heart is chosen by drawable resource, the same drawables ThemeLikeClickListener2
      // switches between.
      if(this.liked) {
         imageView.setImageResource(R.drawable.ic_love_selected);
      } else {
         imageView.setImageResource(R.drawable.ic_love);
      }
      themeConfig.liked = this.liked;
      like.setOnClickListener(new ThemeLikeClickListener2(this, themeConfig, likeCountTextView, imageView));
      convertView.setTag(themeConfig);
      return convertView;
   }

}
