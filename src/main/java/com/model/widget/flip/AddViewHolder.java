/*
 * View holder for the "add" row of the config list, keeping its inflated binding.
 */
package com.model.widget.flip;

import com.model.s.launcher.databinding.FlipWidgetAddBinding;

public final class AddViewHolder extends FlipConfigItemHolder {
    public AddViewHolder(FlipWidgetAddBinding binding) {
        super(binding.getRoot());
        this.binding2 = binding;
    }

    public final FlipWidgetAddBinding binding2;

}
