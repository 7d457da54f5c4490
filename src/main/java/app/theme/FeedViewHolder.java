/*
 * Holds any data binding with its row, using the binding's root as the item view.
 */
package app.theme;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public FeedViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
