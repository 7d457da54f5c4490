/*
 * Lays a page's children out on an even grid: each cell is the container's size divided by the
 * CellLayout's column or row count, and a child is sized by its span and placed by its cell
 * position. Children added to a desktop or dock page also get the quick-action long-press.
 */
package com.model.s.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Holds a page's icons and widgets and places each on its cells. */
public class ShortcutAndWidgetContainer extends ViewGroup {
    private final CellLayout mCellLayout;

    public ShortcutAndWidgetContainer(Context context, CellLayout cellLayout) {
        super(context);
        mCellLayout = cellLayout;
    }

    private int cellWidth() {
        // Integer division leaves a remainder unused: 1080 pixels over 7 columns gives 154 each,
        // 1078 in total.
        return getMeasuredWidth() / mCellLayout.getCountX();
    }

    private int cellHeight() {
        return getMeasuredHeight() / mCellLayout.getCountY();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Each child gets an exact size; with 216-pixel cells, a span of 2 by 1 is measured
            // 432 by 216.
            child.measure(MeasureSpec.makeMeasureSpec(lp.cellHSpan * cellWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.cellVSpan * cellHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Placement uses the size measured in onMeasure; cellX 3 with 216-pixel cells starts
            // at 648.
            int left = lp.cellX * cellWidth();
            int top = lp.cellY * cellHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** A desktop or dock item's long-press opens its quick-action menu. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // An item with its own long-press (the search bar's removal dialog) keeps it.
        if ((mCellLayout.getParent() instanceof Workspace || mCellLayout.getParent() instanceof Hotseat) && !child.hasOnLongClickListeners()) {
            // A dock item's page has no Workspace parent, so the launcher's workspace is used to
            // show its menu.
            Workspace workspace = mCellLayout.getParent() instanceof Workspace ? (Workspace) mCellLayout.getParent()
                    : Launcher.getLauncher(getContext()).getWorkspace();
            child.setOnLongClickListener(workspace::showQuickAction);
        }
    }
}
