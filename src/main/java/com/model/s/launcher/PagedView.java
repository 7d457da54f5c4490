package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/** Pages side by side, one screen wide each; a swipe moves to the next page that is not hidden. */
public class PagedView extends ViewGroup {
    public int mCurrentPage;
    public PageIndicator mPageIndicator;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;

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
        boolean[] visible = new boolean[getChildCount()];
        for (int i = 0; i < visible.length; i++) visible[i] = !isPageHidden(i);
        mPageIndicator.setPages(visible, mCurrentPage);
    }

    boolean isPageHidden(int index) {
        View page = getChildAt(index);
        return page != null && ((LayoutParams) page.getLayoutParams()).disableVisible;
    }

    protected boolean isShowingHiddenPages() {
        return false;
    }

    public int getNextPage() {
        return mCurrentPage;
    }

    public void snapToPage(int page) {
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        updatePageIndicator();
        requestLayout();
    }

    /** The next page in the given direction that is shown, or the current one when there is none. */
    int pageInDirection(int direction) {
        for (int i = mCurrentPage + direction; i >= 0 && i < getChildCount(); i += direction) {
            if (isShowingHiddenPages() || !isPageHidden(i)) return i;
        }
        return mCurrentPage;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
            cancelLongPress();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > getWidth() / 4f) snapToPage(pageInDirection(dx < 0 ? 1 : -1));
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            cancelLongPress();
        }
        super.onTouchEvent(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            int left = (i - mCurrentPage) * width + getPaddingLeft();
            page.layout(left, getPaddingTop(), left + page.getMeasuredWidth(), getPaddingTop() + page.getMeasuredHeight());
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
    }
}
