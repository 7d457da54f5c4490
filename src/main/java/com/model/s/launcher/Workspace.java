package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;

import com.model.s.launcher.setting.data.SettingData;

import java.util.ArrayList;

/** The desktop: a page a screen id; in the overview its pages shrink and hidden ones can be reached. */
public class Workspace extends PagedView {
    private static final float OVERVIEW_SCALE = 0.7f;
    public int mDefaultPage;
    Launcher mLauncher;
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private boolean mInOverviewMode;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(Launcher launcher) {
        mLauncher = launcher;
        mDefaultPage = SettingData.getDesktopDefaultPage(launcher);
    }

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        CellLayout page = new CellLayout(getContext());
        mScreenOrder.add(screenId);
        LayoutParams lp = new LayoutParams();
        lp.disableVisible = SettingData.getPrefIsScreenHide(getContext(), screenId);
        addView(page, lp);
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

    public void snapToScreenId(long screenId, Runnable onComplete) {
        snapToPage(getPageIndexForScreenId(screenId));
        if (onComplete != null) post(onComplete);
    }

    /** The home page; with clamp, kept within the pages there are. */
    public int getWorkspaceMDefaultPage(boolean clamp) {
        return clamp ? Math.max(0, Math.min(mDefaultPage, getChildCount() - 1)) : mDefaultPage;
    }

    /** Makes the current page the home page. */
    public void setDefaultPage() {
        mDefaultPage = mCurrentPage;
        SettingData.setDesktopDefaultPage(getContext(), mDefaultPage);
    }

    public boolean isInOverviewMode() {
        return mInOverviewMode;
    }

    @Override
    protected boolean isShowingHiddenPages() {
        return mInOverviewMode;
    }

    public void enterOverviewMode(boolean animated) {
        setOverviewMode(true, animated);
    }

    public void exitOverviewMode(boolean animated) {
        setOverviewMode(false, animated);
        if (isPageHidden(mCurrentPage)) snapToPage(getWorkspaceMDefaultPage(true));
    }

    private void setOverviewMode(boolean overview, boolean animated) {
        mInOverviewMode = overview;
        float scale = overview ? OVERVIEW_SCALE : 1f;
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            page.setDefaultBg(overview && i == mDefaultPage);
            if (animated) {
                page.animate().scaleX(scale).scaleY(scale).setDuration(200);
            } else {
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
        if (mLauncher != null) mLauncher.onOverviewModeChanged(overview);
    }

    @Override
    public void snapToPage(int page) {
        super.snapToPage(page);
        if (mLauncher != null && mInOverviewMode) mLauncher.onOverviewModeChanged(true);
    }

    public Folder openFolder;
}
