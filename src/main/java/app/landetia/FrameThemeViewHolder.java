/*
 * Keeps an ImageViewsBinding with its row so its views can be reached when binding; the binding's
 * root is the item view.
 */
package app.landetia;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ImageViewsBinding;

public final class FrameThemeViewHolder extends RecyclerView.ViewHolder {
    public final ImageViewsBinding binding;

    public FrameThemeViewHolder(ImageViewsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
