/*
 * Builds the drawer's pages from a master list of apps. setApps copies the list in,
 * refreshAppsViewAfterChangeSort filters and sorts it into mShownApps, and syncAppsPages throws
 * away every page and lays folders and app tiles into fresh CellLayouts, slot after slot. Drawer
 * folders come from the shared static LauncherModel.sAppsFolders and take the first slots unless
 * mSearching is set. getPageOfLetter uses the same slot arithmetic, so the two methods must change
 * together.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/** The app drawer's pages: every app, in the stored sort order, in the drawer's grid. */
public class AppsCustomizePagedView extends PagedView {
    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    /**
     * mApps is the full sorted list; mShownApps is what the pages show once hidden and foldered
     * apps are dropped, and getApps hands out this second list.
     */
    private final ArrayList<AppInfo> mShownApps = new ArrayList<>();
    private Launcher mLauncher;
    boolean mSearching; // the drawer search lists the matching apps of every folder too, and no folder tiles

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(Launcher launcher) {
        mLauncher = launcher;
    }

    public ArrayList<AppInfo> getApps() {
        return mShownApps;
    }

    public void setApps(ArrayList<AppInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
        refreshAppsViewAfterChangeSort();
    }

    /** Puts the apps (less the hidden ones and, unless searching, those in drawer folders) in the stored sort order again and lays the pages out anew; hidden apps leave the drawer folders too. */
    public void refreshAppsViewAfterChangeSort() {
        // Removing hidden apps from the folders edits the shared LauncherModel.sAppsFolders in
        // place; the same set is then used to drop foldered apps from mShownApps.
        java.util.HashSet<ComponentName> hidden = LauncherModel.getHiddenComponents(getContext());
        for (int i = 0; i < LauncherModel.sAppsFolders.size(); i++) LauncherModel.sAppsFolders.valueAt(i).contents.removeIf(item -> hidden.contains(item.getTargetComponent()));
        if (!mSearching) for (int i = 0; i < LauncherModel.sAppsFolders.size(); i++) for (ShortcutInfo app : LauncherModel.sAppsFolders.valueAt(i).contents) hidden.add(app.getTargetComponent());
        mApps.sort(LauncherModel.getAppsComparator(getContext()));
        mShownApps.clear();
        mShownApps.addAll(mApps);
        mShownApps.removeIf(app -> hidden.contains(app.componentName));
        syncAppsPages();
    }

    /**
     * The added and removed lists are not read; any folder change rebuilds the whole drawer.
     */
    public void refreshAfterChangeFolderItem(ArrayList<ComponentName> added, ArrayList<String> removed) {
        refreshAppsViewAfterChangeSort();
    }

    /** Gives the app of this component a new icon and title. */
    public void resetComponentNameAppInfo(ComponentName component, Bitmap icon, String title) {
        // Only mApps is searched, but mShownApps holds the same AppInfo objects, so the rebuilt
        // tiles show the change; a null icon or title leaves that field as it was.
        for (AppInfo app : mApps) {
            if (component.equals(app.componentName)) {
                if (icon != null) app.iconBitmap = icon;
                if (title != null) app.title = title;
            }
        }
        syncAppsPages();
    }

    private void syncAppsPages() {
        removeAllViews();
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        int columns = grid.allAppsPortraitGridNumCols;
        int rows = grid.allAppsPortraitGridNumRows;
        IconCache iconCache = LauncherAppState.getInstance(getContext()).getIconCache();
        // A stored label colour wins; without one, labels are black only on the Light drawer
        // outside night mode, and white otherwise.
        int labelColor = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_drawer_icon_label_color",
                !Launcher.DRAWER_NIGHT_MODE && "Light".equals(com.model.s.launcher.setting.data.SettingData.getDrawerBgColorStyle(getContext())) ? 0xFF000000 : 0xFFFFFFFF);
        CellLayout page = null;
        int folders = mSearching ? 0 : LauncherModel.sAppsFolders.size();
        for (int i = 0; i < folders + mShownApps.size(); i++) {
            // Slots run through the folders first and then the apps, with one page per columns
            // times rows: on a 4 by 5 grid with 3 folders, app 17 is slot 20, which opens the
            // second page at column 0, row 0.
            int cell = i % (columns * rows);
            if (cell == 0) {
                page = new CellLayout(getContext());
                page.setGridSize(columns, rows);
                addView(page);
            }
            if (i < folders) { // the drawer folders (container -200) lead the first page
                FolderIcon folderIcon = FolderIcon.fromXml(mLauncher, page, LauncherModel.sAppsFolders.valueAt(i));
                ((android.widget.TextView) folderIcon.findViewById(com.model.s10.launcher.R.id.folder_icon_name)).setTextColor(labelColor);
                folderIcon.setOnClickListener(v -> mLauncher.openFolder(folderIcon));
                page.addViewToCellLayout(folderIcon, -1, -1, new CellLayout.LayoutParams(cell % columns, cell / columns, 1, 1), true);
                continue;
            }
            ShortcutInfo shortcut = mShownApps.get(i - folders).makeShortcut();
            BubbleTextView icon = new BubbleTextView(getContext());
            icon.applyFromShortcutInfo(shortcut, iconCache, Utilities.getIconSize(getContext(), 2));
            icon.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                    icon.getTextSize() * com.model.s.launcher.setting.data.SettingData.getDrawerTextSize(getContext()));
            icon.setTextColor(labelColor);
            if (mLauncher != null) icon.setOnClickListener(mLauncher);
            page.addViewToCellLayout(icon, -1, -1,
                    new CellLayout.LayoutParams(cell % columns, cell / columns, 1, 1), true);
        }
        // The current page is clamped to the new page count, or 0 when there are no pages, and
        // goes through the overriding snapToPage.
        snapToPage(Math.min(mCurrentPage, Math.max(0, getChildCount() - 1)));
    }

    /** A page moved to by a swipe or the A-Z bar comes in with the stored transition effect (Cube, Stack). */
    @Override
    public void snapToPage(int page) {
        int from = mCurrentPage;
        super.snapToPage(page);
        android.view.View shown = getChildAt(mCurrentPage);
        // No effect plays when the page did not change, when the drawer scrolls vertically or when
        // no page is shown; effects other than Cube and Stack do nothing.
        if (shown == null || from == mCurrentPage || mVertical) return;
        String effect = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pref_drawer_transition_effect", "None");
        if ("Cube".equals(effect)) {
            // Cube pivots on the edge facing the page left behind: moving forward, the new page
            // turns about its left edge from 90 degrees to flat in 300 ms.
            shown.setPivotX(from < mCurrentPage ? 0 : getWidth());
            shown.setRotationY(from < mCurrentPage ? 90 : -90);
            shown.animate().rotationY(0).setDuration(300).start();
        } else if ("Stack".equals(effect)) {
            shown.setScaleX(0.8f);
            shown.setScaleY(0.8f);
            shown.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }

    /** The page holding the first app whose label starts with the letter, or -1. */
    public int getPageOfLetter(char letter) {
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        for (int i = 0; i < mShownApps.size(); i++) {
            String title = String.valueOf(mShownApps.get(i).title);
            if (!title.isEmpty() && Character.toUpperCase(title.charAt(0)) == letter) {
                // The offset by the folder count matches the slots in syncAppsPages: with 3
                // folders and 20 slots a page, a first match at index 25 lies on page (25 + 3) /
                // 20 = 1.
                return (i + (mSearching ? 0 : LauncherModel.sAppsFolders.size())) / (grid.allAppsPortraitGridNumCols * grid.allAppsPortraitGridNumRows);
            }
        }
        return -1;
    }

    public void setInsert(int bottom) {
        // Only the bottom padding is replaced.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }
}
