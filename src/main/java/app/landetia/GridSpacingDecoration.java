/*
 * Gives every grid item the same 6 dp offset on all four sides, so neighbouring items end up 12 dp
 * apart and items at the edge sit 6 dp in.
 */
package app.landetia;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final FrameThemeAdapter adapter;

    public GridSpacingDecoration(FrameThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = (int) (6 * view.getResources().getDisplayMetrics().density);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
