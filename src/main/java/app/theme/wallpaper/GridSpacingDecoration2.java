package app.theme.wallpaper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final WallpaperCategoryAdapter adapter;
    public final int spacing;
    public final int innerSpacing;

    public GridSpacingDecoration2(WallpaperCategoryAdapter adapter, int spacing, int innerSpacing) {
        this.adapter = adapter;
        this.spacing = spacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % adapter.spanCount;
        outRect.left = column == 0 ? spacing : innerSpacing;
        outRect.right = column == adapter.spanCount - 1 ? spacing : innerSpacing;
        outRect.top = position < adapter.spanCount ? spacing : innerSpacing;
        outRect.bottom = innerSpacing;
    }
}
