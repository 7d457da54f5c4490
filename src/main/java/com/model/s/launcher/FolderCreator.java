/*
 * Keeps the icons picked in the overview in an ordered list that pick toggles; a picked icon is
 * dimmed to half alpha, and the create-folder tip shows while the list is not empty.
 * isEnableCreateFolder counts picks on one screen, read from each view's tag, which must be an
 * ItemInfo. clear restores every picked icon's alpha before emptying the list.
 */
package com.model.s.launcher;

import android.view.View;
import android.widget.Toast;

import com.model.s10.launcher.R;

import java.util.ArrayList;

/** The desktop apps picked in the overview to go together into a new folder. */
public class FolderCreator {
    final ArrayList<View> mDragViews = new ArrayList<>();
    private final Launcher mLauncher;

    FolderCreator(Launcher launcher) {
        mLauncher = launcher;
    }

    /** Picks an app's icon, or puts it back when picked already; the create-folder tip shows while any is picked. */
    boolean pick(View v) {
        // remove returns false when the view was not picked, so this one call either unpicks the
        // view or, failing that, picks it.
        if (!mDragViews.remove(v)) mDragViews.add(v);
        v.setAlpha(mDragViews.contains(v) ? 0.5f : 1f);
        mLauncher.mOverviewCreateFolderTip.setVisibility(mDragViews.isEmpty() ? View.GONE : View.VISIBLE);
        return true;
    }

    /** Whether two or more icons are picked on the screen (any screen for -1); with showToast it says so when not. */
    public boolean isEnableCreateFolder(long screenId, boolean showToast) {
        int count = 0;
        for (View v : mDragViews) {
            if (screenId == -1 || ((ItemInfo) v.getTag()).screenId == screenId) count++;
        }
        if (count < 2 && showToast) Toast.makeText(mLauncher, R.string.overview_create_folder_needs_two, Toast.LENGTH_SHORT).show();
        return count >= 2;
    }

    void clear() {
        for (View v : mDragViews) v.setAlpha(1f);
        mDragViews.clear();
        // The tip is skipped when the launcher has none set.
        if (mLauncher.mOverviewCreateFolderTip != null) mLauncher.mOverviewCreateFolderTip.setVisibility(View.GONE);
    }
}
