/*
 * Keeps a grid of mCountX by mCountY cells, taken first from the device profile and changeable
 * through setGridSize, and holds its items in a single ShortcutAndWidgetContainer child. Each
 * child's place and spans live in its CellLayout.LayoutParams. Occupancy is never stored but
 * worked out by scanning those params, so isOccupied, getVacantCell, findCellForSpan and
 * getMOccupied always reflect the current children. Adding, moving and removing items goes through
 * the container, and dispatchDraw paints a folder's leave-behind circle beneath the children.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** One desktop page: a grid of cells; its icons and widgets live in its ShortcutAndWidgetContainer. */
public class CellLayout extends ViewGroup {
    public int mCountX;
    public int mCountY;
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DeviceProfile grid = LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile();
        mCountX = (int) grid.numColumns;
        mCountY = (int) grid.numRows;
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context, this);
        // The container is the only child; onMeasure and onLayout size and place just it, inside
        // the padding.
        addView(mShortcutsAndWidgets);
    }

    /** Marks this page as the home page while the overview shows. */
    void setDefaultBg(boolean isDefault) {
        setBackgroundColor(isDefault ? 0x40FFFFFF : 0);
    }

    public void setDefaultBg() {
        setDefaultBg(true);
    }

    public void clearDefaultBg() {
        setDefaultBg(false);
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        // Children are not moved or checked, so items beyond a smaller grid keep their cells.
        requestLayout();
    }

    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        // Areas that leave the grid are refused and nothing is added: on a 4-column grid, cellX 3
        // with span 2 ends at 5 and fails. Overlap with other children is not checked here.
        if (params.cellX < 0 || params.cellY < 0 || params.cellX + params.cellHSpan > mCountX
                || params.cellY + params.cellVSpan > mCountY) {
            return false;
        }
        // A childId of -1 keeps the view's id, and an index of -1 appends.
        if (childId != -1) child.setId(childId);
        mShortcutsAndWidgets.addView(child, index, params);
        return true;
    }

    public boolean isOccupied(int x, int y) {
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) mShortcutsAndWidgets.getChildAt(i).getLayoutParams();
            // Spans cover half-open ranges: a child at cellX 1 with span 2 holds columns 1 and 2
            // only.
            if (x >= lp.cellX && x < lp.cellX + lp.cellHSpan && y >= lp.cellY && y < lp.cellY + lp.cellVSpan) {
                return true;
            }
        }
        return false;
    }

    /** Finds the first free cell, row by row, into xy; false when the page is full. */
    public boolean getVacantCell(int[] xy) {
        for (int y = 0; y < mCountY; y++) {
            for (int x = 0; x < mCountX; x++) {
                if (!isOccupied(x, y)) {
                    xy[0] = x;
                    xy[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /** Finds the first place, row by row, where spanX by spanY free cells stand; its corner goes to out. */
    public boolean findCellForSpan(int spanX, int spanY, int[] out) {
        // The bounds keep the area inside the grid: a 2 by 2 span on a 4 by 5 grid tries x from 0
        // to 2 and y from 0 to 3.
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isAreaFree(x, y, spanX, spanY)) {
                    // A null out only asks whether room exists.
                    if (out != null) {
                        out[0] = x;
                        out[1] = y;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isAreaFree(int cellX, int cellY, int spanX, int spanY) {
        for (int y = cellY; y < cellY + spanY; y++) {
            for (int x = cellX; x < cellX + spanX; x++) {
                if (isOccupied(x, y)) return false;
            }
        }
        return true;
    }

    public View getChildAt(int x, int y) {
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            View child = mShortcutsAndWidgets.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Only a child's top-left cell matches, so the other cells of a spanning widget return
            // null.
            if (lp.cellX == x && lp.cellY == y) return child;
        }
        return null;
    }

    public void removeAllViewsInLayout() {
        mShortcutsAndWidgets.removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Sizes are taken from the specs, whatever their mode.
        setMeasuredDimension(width, height);
        mShortcutsAndWidgets.measure(
                MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(),
                b - t - getPaddingBottom());
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }

    public void enableHardwareLayer(boolean hasLayer) {
        mShortcutsAndWidgets.setLayerType(hasLayer ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        mShortcutsAndWidgets.setDrawingCacheEnabled(enabled);
    }

    public static void calculateSpans(ItemInfo info) {
        // Spans below one become one; larger spans are left alone.
        info.spanX = Math.max(1, info.spanX);
        info.spanY = Math.max(1, info.spanY);
    }

    private boolean mItemPlacementDirty;

    public void setItemPlacementDirty(boolean dirty) {
        mItemPlacementDirty = dirty;
    }

    public void revertState() {
        // Acts only when the dirty flag is set; it clears the flag and asks the container for a
        // new layout.
        if (!mItemPlacementDirty) return;
        mItemPlacementDirty = false;
        getShortcutsAndWidgets().requestLayout();
    }

    /** The page's icons and widgets, row by row from the top left. */
    public java.util.ArrayList<View> getAllChildInReadingOrder() {
        java.util.ArrayList<View> children = new java.util.ArrayList<>();
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) children.add(mShortcutsAndWidgets.getChildAt(i));
        children.sort((a, b) -> {
            LayoutParams la = (LayoutParams) a.getLayoutParams(), lb = (LayoutParams) b.getLayoutParams();
            // Items sort by row times column count plus column: with 4 columns, cell (3,1) keys 7
            // and comes before (1,2), which keys 9.
            return (la.cellY * mCountX + la.cellX) - (lb.cellY * mCountX + lb.cellX);
        });
        return children;
    }

    /** Which cells hold an item, indexed [column][row]. */
    public boolean[][] getMOccupied() {
        boolean[][] occupied = new boolean[mCountX][mCountY];
        for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) mShortcutsAndWidgets.getChildAt(i).getLayoutParams();
            // Spans are clipped to the grid, so children reaching past it cannot index outside the
            // array.
            for (int x = Math.max(0, lp.cellX); x < Math.min(mCountX, lp.cellX + lp.cellHSpan); x++) {
                for (int y = Math.max(0, lp.cellY); y < Math.min(mCountY, lp.cellY + lp.cellVSpan); y++) occupied[x][y] = true;
            }
        }
        return occupied;
    }

    /** Moves the child to the cell and slides it there from where it stood. */
    public boolean animateChildToPosition(View child, int cellX, int cellY, int duration, int delay,
            boolean permanent, boolean adjustOccupied) {
        // Only the container's direct children can move; any other view returns false.
        if (child.getParent() != mShortcutsAndWidgets) return false;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // The translation is the old cell minus the new one, in cell sizes, so the child first
        // shows where it was: with a 1000-pixel width and 4 columns, moving from column 1 to 3
        // starts at -500 px and slides to 0.
        child.setTranslationX((lp.cellX - cellX) * (mShortcutsAndWidgets.getMeasuredWidth() / (float) mCountX));
        child.setTranslationY((lp.cellY - cellY) * (mShortcutsAndWidgets.getMeasuredHeight() / (float) mCountY));
        lp.cellX = cellX;
        lp.cellY = cellY;
        // With permanent set, the tag's ItemInfo also gets the new cell; without it, only the
        // layout params change.
        if (permanent && child.getTag() instanceof ItemInfo) {
            ((ItemInfo) child.getTag()).cellX = cellX;
            ((ItemInfo) child.getTag()).cellY = cellY;
        }
        mShortcutsAndWidgets.requestLayout();
        child.animate().translationX(0).translationY(0).setStartDelay(delay).setDuration(duration);
        return true;
    }

    @Override
    public void removeView(View view) {
        // Items are removed from the container, and any other view from this layout itself.
        if (view.getParent() == mShortcutsAndWidgets) {
            mShortcutsAndWidgets.removeView(view);
        } else {
            super.removeView(view);
        }
    }

    /**
     * A value of -1 in x means no leave-behind; dispatchDraw checks only x.
     */
    private final int[] mFolderLeaveBehindCell = {-1, -1};
    private final android.graphics.Paint mLeaveBehindPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    /** Marks the cell that a folder icon leaves while its folder opens. */
    public void setFolderLeaveBehindCell(int x, int y) {
        mFolderLeaveBehindCell[0] = x;
        mFolderLeaveBehindCell[1] = y;
        invalidate();
    }

    public void clearFolderLeaveBehind() {
        setFolderLeaveBehindCell(-1, -1);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        if (mFolderLeaveBehindCell[0] >= 0) {
            // Cell size here uses the whole view, padding included: at 1080 pixels and 4 columns a
            // cell is 270 wide, so the circle for cell 1 centres at 405.
            float w = getWidth() / (float) mCountX, h = getHeight() / (float) mCountY;
            mLeaveBehindPaint.setColor(0x40FFFFFF);
            canvas.drawCircle((mFolderLeaveBehindCell[0] + 0.5f) * w, (mFolderLeaveBehindCell[1] + 0.5f) * h,
                    Math.min(w, h) / 3, mLeaveBehindPaint);
        }
        // The circle is drawn before the children so that they cover it.
        super.dispatchDraw(canvas);
    }
}
