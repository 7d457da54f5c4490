/*
 * Gives every item zero offsets, so the flip widget's pages sit edge to edge.
 */
package app.sidebar2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FlipItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.set(0, 0, 0, 0);
    }
}
