/*
 * Holds a wallpaper category row's image and name views, looked up once when the row is created so
 * each bind can reuse them.
 */
package app.theme.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class WallpaperCategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView pic;
    public final TextView name;

    public WallpaperCategoryViewHolder(View itemView) {
        super(itemView);
        pic = itemView.findViewById(R.id.wallpaper_category_pic);
        name = itemView.findViewById(R.id.wallpaper_category_name);
    }
}
