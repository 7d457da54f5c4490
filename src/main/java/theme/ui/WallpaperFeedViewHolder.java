/*
 * View holder that keeps the data binding for a wallpaper feed item and uses the binding's root as
 * the item view.
 */
package theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.databinding.WallpaperFeedItemBinding;

public final class WallpaperFeedViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperFeedItemBinding binding;

    public WallpaperFeedViewHolder(WallpaperFeedItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
