/*
 * The constructor attaches an ItemTouchHelper whose callback reads this view's flags and listener
 * on every gesture, so setters take effect without reattaching. Drag directions depend on
 * dragDirect, swiping is disabled, and moves and dismissals go to moveListener.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import touch.ItemTouchListener;
import touch.ListenerStub;

/** RecyclerView whose rows can be dragged to reorder; moves go to the item move listener. */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * Read by isLongPressDragEnabled; false until its setter runs, and nothing here sets it back
     * to false.
     */
    private boolean longPressDrag;
    /**
     * When true, drags are limited to up and down; when false, left and right are allowed too.
     */
    private boolean dragDirect;
    private ItemTouchListener moveListener;
    private ListenerStub movementListener;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder vh) {
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (!dragDirect) drag |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swipe flags are 0, so a swipe gesture never starts and onSwiped is not reached
                // that way.
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // With no listener the move is refused, so the row stays where it was.
                return moveListener != null && moveListener.onItemMove(source, target);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder vh, int direction) {
                if (moveListener != null) moveListener.onItemDismiss(vh);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDrag;
            }
        }).attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled() {
        longPressDrag = true;
    }

    public void setTouchDragDirect() {
        dragDirect = true;
    }

    public void setOnItemMoveListener(ItemTouchListener listener) {
        moveListener = listener;
    }

    public void setOnItemMovementListener(ListenerStub listener) {
        movementListener = listener;
    }
}
