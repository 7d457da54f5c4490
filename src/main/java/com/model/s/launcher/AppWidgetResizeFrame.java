/*
 * Lays a two-dp border over a widget in the drag layer and turns one touch gesture into a new cell
 * span for that widget. place must run first: it records the widget's bounds in mStart and adds
 * the frame to the drag layer, and the lift handling later casts the parent to DragLayer. On lift,
 * the frame's size becomes spans. These are written to the widget and to its stored item, and then
 * the frame removes itself.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** A frame over a widget: one drag on it sizes the widget in whole cells, then it goes. */
public class AppWidgetResizeFrame extends View {
    private final View mWidget;
    private final CellLayout mLayout;
    private final Rect mStart = new Rect();

    public AppWidgetResizeFrame(Context context, View widget, CellLayout layout) {
        super(context);
        mWidget = widget;
        mLayout = layout;
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density), 0xFF80CBC4);
        setBackground(border);
    }

    void place(DragLayer dragLayer) {
        int[] widgetPos = new int[2];
        int[] layerPos = new int[2];
        mWidget.getLocationInWindow(widgetPos);
        dragLayer.getLocationInWindow(layerPos);
        // Both positions are in window coordinates, so their difference is the widget's offset
        // inside the drag layer; the right and bottom edges then follow from the widget's size.
        mStart.set(widgetPos[0] - layerPos[0], widgetPos[1] - layerPos[1], 0, 0);
        mStart.right = mStart.left + mWidget.getWidth();
        mStart.bottom = mStart.top + mWidget.getHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mStart.width(), mStart.height());
        lp.leftMargin = mStart.left;
        lp.topMargin = mStart.top;
        dragLayer.addView(this, lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // A cell's size is the item container's size divided by the grid count, and at least one
        // pixel, so the division on lift can never be by zero.
        int cellWidth = Math.max(1, mLayout.getShortcutsAndWidgets().getWidth() / mLayout.getCountX());
        int cellHeight = Math.max(1, mLayout.getShortcutsAndWidgets().getHeight() / mLayout.getCountY());
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The frame's top left stays put, so the finger's position relative to the frame
            // becomes its new size, never smaller than one cell.
            lp.width = Math.max(cellWidth, (int) ev.getX());
            lp.height = Math.max(cellHeight, (int) ev.getY());
            setLayoutParams(lp);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (lp.width != mStart.width() || lp.height != mStart.height()) {
                // Sizes round to whole cells: with 250-pixel cells, a width of 620 gives
                // round(2.48) = 2 columns.
                resizeWidget(Math.round(lp.width / (float) cellWidth), Math.round(lp.height / (float) cellHeight));
            }
            ((DragLayer) getParent()).removeView(this);
        }
        return true;
    }

    private void resizeWidget(int spanX, int spanY) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) mWidget.getLayoutParams();
        // Spans are clamped to at least one and to the cells left to the right of and below the
        // widget's corner.
        spanX = Math.max(1, Math.min(spanX, mLayout.getCountX() - lp.cellX));
        spanY = Math.max(1, Math.min(spanY, mLayout.getCountY() - lp.cellY));
        ShortcutAndWidgetContainer container = mLayout.getShortcutsAndWidgets();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) == mWidget) continue;
            CellLayout.LayoutParams o = (CellLayout.LayoutParams) container.getChildAt(i).getLayoutParams();
            // Any other child whose cell rectangle overlaps the new area cancels the whole resize,
            // and the frame is still removed.
            if (o.cellX < lp.cellX + spanX && o.cellX + o.cellHSpan > lp.cellX
                    && o.cellY < lp.cellY + spanY && o.cellY + o.cellVSpan > lp.cellY) {
                return;
            }
        }
        lp.cellHSpan = spanX;
        lp.cellVSpan = spanY;
        if (mWidget.getTag() instanceof ItemInfo) {
            ItemInfo info = (ItemInfo) mWidget.getTag();
            info.spanX = spanX;
            info.spanY = spanY;
            LauncherModel.updateItemInDatabase(getContext(), info);
        }
        mWidget.requestLayout();
    }
}
