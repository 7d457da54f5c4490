/*
 * Lets items start a drag at most once per touch: each touch-down clears a flag that the first
 * beginDragging call sets. Removing a child refreshes the page indicator.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Pages whose items can be long-pressed to start a drag. */
public abstract class PagedViewWithDraggableItems extends PagedView implements ViewGroup.OnHierarchyChangeListener {
    private boolean mIsDragging;

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setOnHierarchyChangeListener(this);
    }

    /**
     * Returns true only for the first call since the last ACTION_DOWN; later calls in the same
     * gesture return false.
     */
    public boolean beginDragging(View v) {
        boolean wasDragging = mIsDragging;
        mIsDragging = true;
        return !wasDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) mIsDragging = false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        updatePageIndicator();
    }

    @Override
    public void snapToPage(int page) {
        super.snapToPage(page);
        loadAssociatedPages(mCurrentPage);
        // Only with data loaded and no page pending (mNextPage is -1) is the move treated as ended
        // and the new page announced.
        if (mIsDataReady && mNextPage == -1) {
            onPageEndMoving();
            announceForAccessibility(getCurrentPageDescription());
        }
    }
}
