/*
 * Fades the library's search divider in as the folder grid scrolls, reaching full opacity once the
 * estimated scroll passes the distance the owner supplies.
 */
package com.model.s.launcher;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class FadeScrollListener extends RecyclerView.OnScrollListener {
    final float maxScrollDistance;
    final OSAppLibraryLayout library;

    public FadeScrollListener(OSAppLibraryLayout library, float maxScrollDistance) {
        this.library = library;
        this.maxScrollDistance = maxScrollDistance;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        OSAppLibraryLayout library = this.library;
        int scrolledY = 0;
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int position = layoutManager.findFirstVisibleItemPosition();
            View firstItemView = layoutManager.findViewByPosition(position);
            if (firstItemView != null) {
                int nowOffset = firstItemView.getTop();
                int itemHeight = firstItemView.getHeight();
                // Estimates the total scroll by counting one item height for each earlier
                // position. For example, position 4 with height 300 and top -50 gives 4*300 -
                // (-50) = 1250 px.
                scrolledY = (position * itemHeight) - nowOffset;
            }
        }
        // Clamped to 0..1. With a 60 px distance, 30 px gives alpha 0.5 and anything past 60 px
        // stays at 1.
        float ratio = Math.max(0, Math.min(1, scrolledY / maxScrollDistance));
        library.searchDivider.setAlpha(ratio);
    }
}
