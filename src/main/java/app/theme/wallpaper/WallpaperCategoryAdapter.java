/*
 * Shows nineteen fixed wallpaper categories in a two column RecyclerView grid. Each cell has an
 * icon loaded through Glide and a name from wallpaper_categories_name. The square cell size is
 * computed once in the constructor from the screen and a padding dimension. The adapter also
 * exposes its own GridLayoutManager and spacing decoration built with the same padding. Each bound
 * row gets its name as tag and a click listener carrying its position.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;

import themepreview.ThemePreviewDrawable;

public final class WallpaperCategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Parallel with categoryNames by position, so the name array needs at least as many entries as
     * these 19 icons.
     */
    public final int[] categoryIcons = {R.drawable.wallpaper_categories_scenery, R.drawable.wallpaper_categories_animal, R.drawable.wallpaper_categories_plants, R.drawable.wallpaper_categories_people, R.drawable.wallpaper_categories_still_life, R.drawable.wallpaper_categories_sports, R.drawable.wallpaper_categories_city, R.drawable.wallpaper_categories_galaxies, R.drawable.wallpaper_categories_food, R.drawable.wallpaper_categories_dreamworld, R.drawable.wallpaper_categories_cartoon, R.drawable.wallpaper_categories_love, R.drawable.wallpaper_categories_arts, R.drawable.wallpaper_categories_simplicity, R.drawable.wallpaper_categories_car, R.drawable.wallpaper_categories_technology, R.drawable.wallpaper_categories_festival, R.drawable.wallpaper_categories_solid_color, R.drawable.wallpaper_categories_others};
    public final String[] categoryNames;
    public final GridLayoutManager layoutManager;
    /**
     * Side length in pixels, used both for the cell width and for the image's width and height.
     */
    public final int itemSize;
    public final GridSpacingDecoration2 itemDecoration;
    public final int spanCount = 2;

    public WallpaperCategoryAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        float padding = context.getResources().getDimension(R.dimen.theme_item_list_padding_start_end);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // two columns share the shorter screen side minus three paddings
        this.itemSize = (Math.min(screenWidth, screenHeight) - (3 * (int) padding)) / spanCount;
        this.categoryNames = context.getResources().getStringArray(R.array.wallpaper_categories_name);
        this.layoutManager = new GridLayoutManager(context, spanCount);
        // The decoration gets the full padding and half of it via a right shift; for example, 24
        // and 12.
        this.itemDecoration = new GridSpacingDecoration2(this, (int) padding, ((int) padding) >> 1);
    }

    @Override
    public final int getItemCount() {
        return this.categoryIcons != null ? this.categoryIcons.length : 0;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders always come from onCreateViewHolder, so this cast holds.
        final WallpaperCategoryViewHolder holder2 = (WallpaperCategoryViewHolder) holder;
        final ViewGroup.LayoutParams params2 = holder2.itemView.getLayoutParams();
        // Layout params may be null for a view not yet laid out, and resizing is then skipped for
        // this bind.
        if (params2 != null) {
            params2.width = this.itemSize;
        }

        ImageView pic = holder2.pic;
        ViewGroup.LayoutParams params22 = pic.getLayoutParams();
        if (params22 != null) {
            params22.height = this.itemSize;
            params22.width = this.itemSize;
        }

        // The ThemePreviewDrawable is shown until Glide finishes loading the bundled icon into the
        // image.
        Glide.with(this.context)
                .load(this.categoryIcons[position])
                .placeholder(new ThemePreviewDrawable(pic.getContext()))
                .into(pic);

        TextView nameView = holder2.name;
        String name = this.categoryNames[position];
        nameView.setText(name);
        holder2.itemView.setTag(this.categoryNames[position]);
        // A new listener is built on each bind, so the position it carries matches the row
        // currently shown.
        holder2.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.wallpaper_category_view_item, parent, false);
        return new WallpaperCategoryViewHolder(itemView);
    }

}
