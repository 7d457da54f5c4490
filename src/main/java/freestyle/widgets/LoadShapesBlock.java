/*
 * Contract for a block that shows apps arranged in a shape. Callers give it the app list, item
 * count and title visibility, and then read back the selection, group, icon resource, item views
 * and item positions.
 */
package freestyle.widgets;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

public interface LoadShapesBlock {
    void setAppList(List l);

    int getSelectedPosition();

    int getGroupId();

    int getIconResId();

    void setShowTitles(boolean b);

    /**
     * Returns the position of the item at index i as a ShapePoint.
     */
    ShapePoint getItemPoint(int i);

    void setItemCount(int c);

    void enterShowMode();

    void setPreviewImage(ImageView img);

    View getItem(int position);
}
