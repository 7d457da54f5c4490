/*
 * Holds the views of one wallpaper grid cell: the preview image, the like count, the like
 * container and the prime badge. WallpaperListAdapter null-checks only primeIcon, so that view may
 * be missing from a layout while the others are expected to exist.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class WallpaperItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imagePreview;
    public final TextView likesNumber;
    public final View likeContainer;
    public final View primeIcon;

    public WallpaperItemViewHolder(View view) {
        super(view);
        imagePreview = view.findViewById(R.id.image_preview);
        likesNumber = view.findViewById(R.id.likes_number);
        likeContainer = view.findViewById(R.id.like_container);
        primeIcon = view.findViewById(R.id.prime_icon);
    }
}
