/*
 * Holds a configuration row's view and the item binding that the adapter fills; the view-only
 * constructor leaves binding null.
 */
package com.model.widget.flip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.databinding.FlipWidgetConfigItemBinding;

public class FlipConfigItemHolder extends RecyclerView.ViewHolder {
    public FlipWidgetConfigItemBinding binding;

    public FlipConfigItemHolder(View view) {
        super(view);
    }

    public FlipConfigItemHolder(FlipWidgetConfigItemBinding flipWidgetConfigItemBinding, View view) {
        super(view);
        this.binding = flipWidgetConfigItemBinding;
    }
}
