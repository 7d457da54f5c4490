/*
 * Callbacks for moving a list item onto another item's position and for dismissing an item.
 */
package touch;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchListener {
    boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);
}
