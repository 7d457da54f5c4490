/*
 * Sets each folder's spacing in the library's two-column grid from the grid's measured width.
 */
package com.model.s.launcher;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class GridItemDecoration extends RecyclerView.ItemDecoration {
    final OSAppLibraryLayout library;

    public GridItemDecoration(OSAppLibraryLayout library) {
        this.library = library;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = 2;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int itemWidth = (int) (library.recyclerView.getMeasuredWidth() * 0.078f);
        // Splits a gap of 7.8% of the grid width across the two columns. With width 1000 the gap
        // is 78: column 0 gets left 0 and right 39, and column 1 gets left 39 and right 0.
        outRect.left = column * itemWidth / spanCount;
        outRect.right = itemWidth - (column + 1) * itemWidth / spanCount;
        int topOffset = (int) Utilities.pxFromDp(20f, library.getResources().getDisplayMetrics());
        // topOffset is 20dp in pixels, and the top offset is the gap minus that.
        if (topOffset > 0) {
            outRect.top = itemWidth - topOffset;
        }
    }
}
