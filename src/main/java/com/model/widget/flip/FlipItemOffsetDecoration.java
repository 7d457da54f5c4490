/*
 * Gives every item zero offsets on all four sides, overwriting whatever the superclass call put
 * into the rect, so items sit directly against each other.
 */
package com.model.widget.flip;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FlipItemOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.set(0, 0, 0, 0);
    }
}
