/*
 * Wraps one flip widget child view as a RecyclerView item, with no extra state.
 */
package com.model.widget.flip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FlipPreviewHolder extends RecyclerView.ViewHolder {
    public FlipPreviewHolder(View view) {
        super(view);
    }
}
