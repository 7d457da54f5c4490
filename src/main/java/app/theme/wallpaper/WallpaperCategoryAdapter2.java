/*
 * RecyclerView adapter that shows WallpaperItem2 images as square cells in a grid. The constructor
 * builds a GridLayoutManager and a GridSpacingDecoration from the column and padding resources and
 * exposes them as fields; they are not attached here. It also computes one cell size that is used
 * for every bind. Each bind loads the item's image with Glide, tags the cell with its item and
 * attaches a CategoryItemClickListener.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

import themedata.WallpaperItem2;
import themepreview.ThemePreviewDrawable;

public final class WallpaperCategoryAdapter2 extends RecyclerView.Adapter {
   public final int itemSize;
   public final GridSpacingDecoration itemDecoration;
   public LayoutInflater inflater;
   public final Context context;
   public List items;
   public final GridLayoutManager layoutManager;

   public WallpaperCategoryAdapter2(Context context2, ArrayList arraylist) {
      this.context = context2;
      this.items = arraylist;
      int i = context2.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
      this.layoutManager = new GridLayoutManager(context2, i);
      this.inflater = LayoutInflater.from(context2);
      int j = (int)context2.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
      DisplayMetrics displayMetrics = context2.getResources().getDisplayMetrics();
      // Using the shorter screen side gives the same cell size in portrait and landscape.
      int l = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
      // The cell side is the short side minus three paddings, divided by the column count. For
      // example, 1080 px with 24 px padding and 3 columns gives (1080 - 72) / 3 = 336.
      this.itemSize = (l - 3 * j) / i;
      // The decoration gets the full padding and half of it (j >> 1, so 24 gives 12).
      this.itemDecoration = new GridSpacingDecoration(i, j, j >> 1);
   }

   @Override
   public final int getItemCount() {
      if(this.items != null) {
         return this.items.size();
      }
      return 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
      WallpaperItemViewHolder wallpaperitemviewholder = (WallpaperItemViewHolder)viewholder;
      android.view.ViewGroup.LayoutParams layoutparams = wallpaperitemviewholder.itemView.getLayoutParams();
      // Width and height are both set to itemSize so every cell is square; a holder view without
      // layout params keeps its inflated size.
      if(layoutparams != null) {
         layoutparams.height = this.itemSize;
         layoutparams.width = this.itemSize;
      }
      WallpaperItem2 wallpaperitem = (WallpaperItem2)this.items.get(i);
      Glide.with(this.context).load(wallpaperitem.imageUrl).placeholder(new ThemePreviewDrawable(wallpaperitemviewholder.wallpaperImage)).into(wallpaperitemviewholder.wallpaperImage);
      wallpaperitemviewholder.itemView.setTag(wallpaperitem);
      wallpaperitemviewholder.itemView.setOnClickListener(new CategoryItemClickListener(0, this, wallpaperitem));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
      return new WallpaperItemViewHolder(this.inflater.inflate(R.layout.wallpaper_each_categroy_item, viewgroup, false));
   }

}
