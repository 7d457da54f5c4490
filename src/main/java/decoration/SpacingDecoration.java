/*
 * Item decoration that pads every side of every item by the same spacing, so neighbouring items
 * end up twice that far apart.
 */
package decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 4 dp in pixels from the system display metrics, e.g. 12 at density 3, fixed when the
     * decoration is created.
     */
    private final int spacing = (int) (4 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
