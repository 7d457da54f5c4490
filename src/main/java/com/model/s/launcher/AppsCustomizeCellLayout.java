/*
 * A CellLayout page that gives every child added through addViewToCellLayout a long-click listener
 * passing it to the paged view's beginDragging, so each tile becomes draggable.
 * removeAllViewsOnPage empties only the inner item container and leaves the page attached.
 */
package com.model.s.launcher;

import android.content.Context;
import android.view.View;

/** A page of the edit-mode tray: a grid of app tiles; a long press on a tile starts its drag. */
public class AppsCustomizeCellLayout extends CellLayout {
    private final PagedViewWithDraggableItems mPagedView;

    public AppsCustomizeCellLayout(Context context, PagedViewWithDraggableItems pagedView, Object unused) {
        super(context);
        mPagedView = pagedView;
    }

    @Override
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        child.setOnLongClickListener(mPagedView::beginDragging);
        return super.addViewToCellLayout(child, index, childId, params, markCells);
    }

    public void removeAllViewsOnPage() {
        getShortcutsAndWidgets().removeAllViews();
    }
}
