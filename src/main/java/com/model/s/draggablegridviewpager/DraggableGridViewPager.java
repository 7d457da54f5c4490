/*
 * Touch handling runs in phases keyed on dragIndex. Before pickup, events fall through to
 * GridView. Once dragIndex is set elsewhere, every event is consumed, and up or cancel ends the
 * drag. onRearrangeListener must be set before a drop, since it is called without a null check.
 */
package com.model.s.draggablegridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import app.tasks.ViewTaskRunnable;

/** A grid whose items a long press picks up (ViewTaskRunnable 1); where the finger lifts, the item takes that place. */
public class DraggableGridViewPager extends GridView {
    public boolean longClickPending;
    public int downIndex = -1;
    public int dragIndex = -1;
    public int lastDragIndex = -1;
    public OnRearrangeListener onRearrangeListener;

    public interface OnRearrangeListener {
        void onRearrange(int oldIndex, int newIndex);
    }

    public DraggableGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateDragged() {
        // Child views exist only for visible positions, so the index is shifted by the first
        // visible one: dragIndex 10 with first visible position 8 picks child 2. An off-screen
        // item gives null and no animation.
        View child = getChildAt(dragIndex - getFirstVisiblePosition());
        if (child != null) {
            child.animate().scaleX(1.2f).scaleY(1.2f).alpha(0.8f).setDuration(150).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int index = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downIndex = index;
            // Pending only when the press lands on an item, but the delayed task is posted either
            // way.
            longClickPending = index != INVALID_POSITION;
            postDelayed(new ViewTaskRunnable(this, 1), ViewConfiguration.getLongPressTimeout());
        } else if (dragIndex == -1) {
            // Any non-move event, or a move onto another item, cancels the pending long press.
            if (index != downIndex || ev.getActionMasked() != MotionEvent.ACTION_MOVE) longClickPending = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            View dragged = getChildAt(dragIndex - getFirstVisiblePosition());
            if (dragged != null) dragged.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(150).start();
            // Fires only on a real drop over a different valid item; a cancel, or a drop on the
            // same cell, just restores the view.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && index != INVALID_POSITION && index != dragIndex) {
                onRearrangeListener.onRearrange(dragIndex, index);
            }
            dragIndex = -1;
            return true;
        } else {
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
