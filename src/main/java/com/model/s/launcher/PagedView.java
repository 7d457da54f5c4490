/*
 * Lays out children as full-size pages in a row, or in a column when mVertical is set, whole view
 * sizes apart from mCurrentPage, so only that page sits in the padded area. Drags past the touch
 * slop are taken from the children. On release, a long enough drag moves to the nearest shown page
 * in that direction. Page content is filled lazily: invalidatePageData marks every page dirty, and
 * loadAssociatedPages syncs the current page and its neighbours through syncPages and
 * syncPageItems, which are empty here. Swipes and snaps end in the one-argument snapToPage, which
 * clamps the index and refreshes the indicator and layout.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/** Pages side by side (or stacked), one screen each; a swipe moves to the next page that is not hidden. */
public class PagedView extends ViewGroup {
    public int mCurrentPage;
    public PageIndicator mPageIndicator;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;
    /** Pages stacked top to bottom, moved by vertical swipes (the drawer's vertical slide orientation). */
    public boolean mVertical;

    /**
     * Touch position along the paging axis, so all drag math works the same for rows and columns.
     */
    private float pos(MotionEvent ev) {
        return mVertical ? ev.getY() : ev.getX();
    }

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPageIndicator(PageIndicator indicator) {
        mPageIndicator = indicator;
        updatePageIndicator();
    }

    void updatePageIndicator() {
        if (mPageIndicator == null) return;
        // Rebuilt on every call with one entry per child, so it follows pages added or removed.
        boolean[] visible = new boolean[getChildCount()];
        for (int i = 0; i < visible.length; i++) visible[i] = !isPageHidden(i);
        mPageIndicator.setPages(visible, mCurrentPage);
    }

    boolean isPageHidden(int index) {
        View page = getChildAt(index);
        // A missing child counts as shown. The cast holds because checkLayoutParams makes addView
        // turn other params into this class's LayoutParams.
        return page != null && ((LayoutParams) page.getLayoutParams()).disableVisible;
    }

    /**
     * Always false here, so swipes skip hidden pages unless a subclass returns true.
     */
    protected boolean isShowingHiddenPages() {
        return false;
    }

    public int getNextPage() {
        return mCurrentPage;
    }

    public void snapToPage(int page) {
        // Clamped to the children: with 3 pages, 5 becomes 2 and -1 becomes 0. With no pages the
        // result is 0.
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        updatePageIndicator();
        requestLayout();
    }

    /** The next page in the given direction that is shown, or the current one when there is none. */
    int pageInDirection(int direction) {
        // With pages 0 to 3, current page 1, page 2 hidden and direction 1, page 2 is passed over
        // and 3 is returned.
        for (int i = mCurrentPage + direction; i >= 0 && i < getChildCount(); i += direction) {
            if (isShowingHiddenPages() || !isPageHidden(i)) return i;
        }
        return mCurrentPage;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is never taken from the children. Interception starts only after a move beyond the
        // touch slop; the child then gets ACTION_CANCEL, and the rest of the gesture comes to
        // onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = pos(ev);
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(pos(ev) - mDownX) > mTouchSlop) {
            mDragging = true;
            // Cancels a pending long press so the drag does not also trigger a long-press action.
            cancelLongPress();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = pos(ev) - mDownX;
            // A drag must pass a quarter of the view size. With width 1080 that is 270: dx -300
            // moves to the next page forward, and dx 300 to the previous one.
            if (Math.abs(dx) > (mVertical ? getHeight() : getWidth()) / 4f) snapToPage(pageInDirection(dx < 0 ? 1 : -1));
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = pos(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(pos(ev) - mDownX) > mTouchSlop) {
            cancelLongPress();
        }
        super.onTouchEvent(ev);
        // Always true, so the rest of the gesture keeps coming here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every page is measured exactly to the padded content size, whatever its own layout
        // params say.
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            // Pages are offset by whole view sizes from the current one. With width 1080 and
            // current page 1, page 0 starts at -1080 and page 2 at 1080, plus the left padding.
            int left = (mVertical ? 0 : (i - mCurrentPage) * width) + getPaddingLeft();
            int top = (mVertical ? (i - mCurrentPage) * (b - t) : 0) + getPaddingTop();
            page.layout(left, top, left + page.getMeasuredWidth(), top + page.getMeasuredHeight());
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams();
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** A hidden page: kept, but skipped by swipes outside the overview. */
        public boolean disableVisible;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * -1 when no snap is in progress. The three-argument snapToPage sets it only for the length of
     * the jump.
     */
    public int mNextPage = -1;
    public int mCellCountX;
    public int mCellCountY;
    public boolean mIsPageMoving;
    public boolean mIsDataReady;
    public boolean mForceDrawAllChildrenNextFrame;
    public boolean mCenterPagesVertically = true;
    public final int[] mTempVisiblePagesRange = new int[2];
    private android.animation.LayoutTransition mSavedTransition;
    /**
     * One flag per page; true means syncPageItems has not run for that page since the last
     * invalidatePageData.
     */
    private final java.util.ArrayList<Boolean> mDirtyPageContent = new java.util.ArrayList<>();

    public void init() {
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int indexToPage(int index) {
        return index;
    }

    public void getVisiblePages(int[] range) {
        int count = getChildCount();
        // Only the current page counts as visible, so both ends of the range are the clamped
        // current page.
        range[0] = Math.max(0, Math.min(mCurrentPage, count - 1));
        range[1] = range[0];
    }

    public boolean shouldDrawChild(View child) {
        return child.getVisibility() == VISIBLE && child.getAlpha() > 0;
    }

    public void setPageIndicator() {
        if (mPageIndicator == null && getParent() instanceof View) {
            mPageIndicator = ((View) getParent()).findViewById(com.model.s10.launcher.R.id.page_indicator);
        }
        updatePageIndicator();
    }

    public void onPageBeginMoving() {
    }

    public void onPageEndMoving() {
    }

    public void snapToPage(int whichPage, int duration, boolean immediate) {
        // The jump is immediate whatever duration is given. onPageBeginMoving and onPageEndMoving
        // run back to back around it, and neighbouring pages are loaded in between.
        mNextPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
        mIsPageMoving = true;
        onPageBeginMoving();
        snapToPage(mNextPage);
        loadAssociatedPages(mCurrentPage);
        mNextPage = -1;
        mIsPageMoving = false;
        onPageEndMoving();
    }

    public void snapToPageImmediately(int whichPage) {
        snapToPage(whichPage, 0, true);
    }

    public void syncPages() {
    }

    public void syncPageItems(int page, boolean immediate) {
    }

    public int getAssociatedLowerPageBound(int page) {
        // Neighbours are one page on each side, clamped: page 0 gives 0 to 1, and the last page n
        // - 1 gives n - 2 to n - 1.
        return Math.max(0, page - 1);
    }

    public int getAssociatedUpperPageBound(int page) {
        return Math.min(page + 1, getChildCount() - 1);
    }

    /** Fills the pages near the given one that are not filled yet. */
    public void loadAssociatedPages(int page) {
        if (!mIsDataReady) return;
        int lower = getAssociatedLowerPageBound(page);
        int upper = getAssociatedUpperPageBound(page);
        // i also stays below the flag list size, so pages added since the last invalidatePageData
        // are not touched.
        for (int i = lower; i <= upper && i < mDirtyPageContent.size(); i++) {
            if (mDirtyPageContent.get(i)) {
                // The second argument is true only for the page asked for.
                syncPageItems(i, i == page);
                mDirtyPageContent.set(i, false);
            }
        }
    }

    /** Rebuilds the pages and fills those around currentPage (the current one when -1). */
    public void invalidatePageData(int currentPage, boolean immediateAndOnly) {
        if (!mIsDataReady) return;
        // syncPages runs first so that the dirty flags below match the rebuilt children.
        syncPages();
        mDirtyPageContent.clear();
        for (int i = 0; i < getChildCount(); i++) mDirtyPageContent.add(true);
        // -1 keeps the current page; with 5 pages, 7 is clamped to 4.
        int page = currentPage > -1 ? currentPage : mCurrentPage;
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        // immediateAndOnly fills just the current page. Its neighbours stay dirty until a later
        // loadAssociatedPages.
        if (immediateAndOnly) {
            if (mCurrentPage < mDirtyPageContent.size()) {
                syncPageItems(mCurrentPage, true);
                mDirtyPageContent.set(mCurrentPage, false);
            }
        } else {
            loadAssociatedPages(mCurrentPage);
        }
        updatePageIndicator();
        requestLayout();
    }

    public void disablePagedViewAnimations() {
        // The saved transition is what enablePagedViewAnimations restores. Before any disable it
        // is null, so enabling first removes the transition.
        mSavedTransition = getLayoutTransition();
        setLayoutTransition(null);
    }

    public void enablePagedViewAnimations() {
        setLayoutTransition(mSavedTransition);
    }

    public void overScroll(float amount) {
        acceleratedOverScroll(amount);
    }

    /** Pulls the edge page along by the overscrolled amount. */
    public void acceleratedOverScroll(float amount) {
        View page = getChildAt(mCurrentPage);
        // Shifts the current page against the overscroll: an amount of 50 moves it 50 px left.
        if (page != null) page.setTranslationX(-amount);
    }

    public String getCurrentPageDescription() {
        // Counts from one: current page 0 of 3 gives "1 / 3".
        return (mCurrentPage + 1) + " / " + getChildCount();
    }

    public void screenScrolled(int screenCenter) {
    }

    public void onChildViewAdded(View parent, View child) {
        onChildViewAdded(child);
    }

    public void onChildViewAdded(View child) {
        updatePageIndicator();
        invalidate();
    }

    /** Hands each item of the pages (with recurse, also each app inside a folder) to the operator until it answers true. */
    public void mapOverItems(boolean recurse, Workspace.ItemOperator op) {
        for (int p = 0; p < getChildCount(); p++) {
            // Stops at the first page where op returned true.
            if (mapOverItems((CellLayout) getChildAt(p), recurse, op)) return;
        }
    }

    /** Runs op over the layout's items (with recurse, over its folders' apps); true when op stopped it. */
    static boolean mapOverItems(CellLayout layout, boolean recurse, Workspace.ItemOperator op) {
        ShortcutAndWidgetContainer container = layout.getShortcutsAndWidgets();
        for (int i = 0; i < container.getChildCount(); i++) {
            android.view.View child = container.getChildAt(i);
            // With recurse, a folder icon's own item is skipped. Each app in it is passed with the
            // icon as both view arguments.
            if (recurse && child instanceof FolderIcon) {
                for (ShortcutInfo item : ((FolderIcon) child).mInfo.contents) {
                    if (op.evaluate(item, child, child)) return true;
                }
            } else if (child.getTag() instanceof ItemInfo && op.evaluate((ItemInfo) child.getTag(), child, null)) {
                return true;
            }
        }
        return false;
    }
}
