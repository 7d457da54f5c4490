/*
 * The constructor reads the stored desktop and drawer grid sizes and derives fixed pixel sizes
 * from the display metrics in one pass; nothing is recomputed later.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.model.s.launcher.setting.data.SettingData;

/** Sizes of the desktop and drawer grids and their icons on this display. */
public class DeviceProfile {
    public float numRows;
    public float numColumns;
    public int iconSizePx;
    public int iconTextSizePx;
    public int edgeMarginPx;
    public int availableWidthPx;
    public int availableHeightPx;
    public int cellHeightPx;
    public int searchBarHeightPx;
    public int allAppsPortraitGridNumRows;
    public int allAppsPortraitGridNumCols;
    public int allAppsLandscapeGridNumRows;
    public int allAppsLandscapeGridNumCols;

    DeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        numRows = SettingData.getDesktopGridRow(context);
        numColumns = SettingData.getDesktopGridColumn(context);
        iconSizePx = DynamicGrid.pxFromDp(48, dm);
        // Scaled as sp, so it follows the user's font size as well as the screen density.
        iconTextSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm);
        edgeMarginPx = DynamicGrid.pxFromDp(8, dm);
        searchBarHeightPx = DynamicGrid.pxFromDp(48, dm);
        availableWidthPx = dm.widthPixels;
        availableHeightPx = dm.heightPixels;
        // Uses the full display height, with no margin or search bar removed. Example: 2000px over
        // 5 rows gives 400, and because numRows is a float, 4.5 rows gives 444. Zero rows gives
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        cellHeightPx = (int) (availableHeightPx / numRows);
        allAppsPortraitGridNumRows = SettingData.getDrawerGridRow(context);
        allAppsPortraitGridNumCols = SettingData.getDrawerGridColumn(context);
        allAppsLandscapeGridNumRows = SettingData.getDrawerLandscapeGridRow(context);
        allAppsLandscapeGridNumCols = SettingData.getDrawerLandscapeGridColumn(context);
    }

    /**
     * The constructor does not set these, so both stay 0 until assigned.
     */
    public int folderNumRows;
    public int folderNumColumns;
}
