package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/** The desktop: its pages stand side by side, one screen wide each; a swipe moves between them. */
public class Workspace extends ViewGroup {
    public int mCurrentPage;
    public int mDefaultPage;
    Launcher mLauncher;
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setup(Launcher launcher) {
        mLauncher = launcher;
    }

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        CellLayout page = new CellLayout(getContext());
        mScreenOrder.add(screenId);
        addView(page);
        return page;
    }

    public void removeAllWorkspaceScreens() {
        mScreenOrder.clear();
        removeAllViews();
    }

    public CellLayout getScreenWithId(long screenId) {
        int index = mScreenOrder.indexOf(screenId);
        return index < 0 ? null : (CellLayout) getChildAt(index);
    }

    public long getIdForScreen(CellLayout layout) {
        int index = indexOfChild(layout);
        return index < 0 ? -1 : mScreenOrder.get(index);
    }

    public int getPageIndexForScreenId(long screenId) {
        return mScreenOrder.indexOf(screenId);
    }

    public long getScreenIdForPageIndex(int index) {
        return index >= 0 && index < mScreenOrder.size() ? mScreenOrder.get(index) : -1;
    }

    public int getNextPage() {
        return mCurrentPage;
    }

    public void snapToPage(int page) {
        mCurrentPage = Math.max(0, Math.min(page, getChildCount() - 1));
        requestLayout();
    }

    public void snapToScreenId(long screenId, Runnable onComplete) {
        snapToPage(getPageIndexForScreenId(screenId));
        if (onComplete != null) post(onComplete);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > getWidth() / 4f) snapToPage(mCurrentPage + (dx < 0 ? 1 : -1));
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            int left = (i - mCurrentPage) * width;
            page.layout(left, 0, left + width, b - t);
        }
    }

    public Folder openFolder;
}
