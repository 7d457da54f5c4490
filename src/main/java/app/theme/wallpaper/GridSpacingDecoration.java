/*
 * Item decoration for a grid that gives the outer edges the full spacing and the gaps between
 * cells the inner spacing.
 */
package app.theme.wallpaper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int innerSpacing;

    public GridSpacingDecoration(int spanCount, int spacing, int innerSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Read through the method so that a subclass can supply a changing span count.
        int spanCount = spanCount();
        // With 3 columns, position 5 falls in column 2: it gets inner spacing on the left, full
        // spacing on the right, and inner spacing on top because it is past the first row.
        int column = position % spanCount;
        outRect.left = column == 0 ? spacing : innerSpacing;
        outRect.right = column == spanCount - 1 ? spacing : innerSpacing;
        outRect.top = position < spanCount ? spacing : innerSpacing;
        outRect.bottom = innerSpacing;
    }

    int spanCount() {
        return spanCount;
    }
}
