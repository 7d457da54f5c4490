/*
 * Adds 8 dp horizontal gaps after every RecyclerView item, plus one gap before the first item.
 */
package wallpaperwallui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WallpaperWallItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public WallpaperWallItemDecoration(Context context) {
        // Converted to pixels once, e.g. density 2.75 gives 22 px; the cast drops any fraction.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? spacing : 0;
        outRect.right = spacing;
    }
}
