/*
 * Sizes every page of a folder's pager to its current page. That page is measured against the
 * parent's specs first, and its measured size then becomes an exact spec for all children and for
 * the pager itself. With no page at the current index, PagedView's own measuring is used.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The pages of an open folder's icons; it takes the size of its current page. */
public class FolderPagedView extends PagedView {

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getCurrentCellLayout() {
        return getChildAt(mCurrentPage);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = getCurrentCellLayout();
        if (page == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        page.measure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(page.getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
        setMeasuredDimension(page.getMeasuredWidth(), page.getMeasuredHeight());
    }
}
