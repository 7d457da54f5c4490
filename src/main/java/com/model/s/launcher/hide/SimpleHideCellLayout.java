/*
 * A fixed grid page that shows one slice of the hidden-apps list from SimpleHideAppsView as
 * icon-and-label items. The constructor fixes the cell size, the grid shape (4x4, 4x3, 4x2 or 3x3,
 * from screen diagonal and orientation), the gaps and the label text size once.
 * syncPageItems(page) rebuilds the children for one page and gives each a cell coordinate in its
 * layout params. onMeasure turns those cells into pixel positions kept in the params and sizes
 * each child to exactly one cell; onLayout then places the children there, shifted to center the
 * grid horizontally.
 */
package com.model.s.launcher.hide;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.launcher.AppInfo;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.FastBitmapDrawable;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.Page;
import com.model.s.launcher.data.UserFonts;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import theme.ui.PickerLauncher;

final class SimpleHideCellLayout extends ViewGroup implements Page {
    private final int mCellWidth;
    private final int mCellHeight;
    private final int mWidthGap;
    private final int mHeightGap;
    private final int mCellCountX;
    private final int mCellCountY;
    private final SimpleHideAppsView mParent;
    private int textSize = 0;

    public SimpleHideCellLayout(Context context, SimpleHideAppsView parent) {
        super(context);
        mParent = parent;
        Resources resources = context.getResources();
        // Large tablets read the *_large cell dimensions; this flag also chooses the gap formula
        // below.
        boolean isLargeTablet = resources.getBoolean(R.bool.is_large_tablet);
        if (!isLargeTablet) {
            mCellWidth = resources.getDimensionPixelSize(R.dimen.apps_select_cell_width);
            mCellHeight = resources.getDimensionPixelSize(R.dimen.apps_select_cell_height);
        } else {
            mCellWidth = resources.getDimensionPixelSize(R.dimen.apps_select_cell_width_large);
            mCellHeight = resources.getDimensionPixelSize(R.dimen.apps_select_cell_height_large);
        }
        boolean smallScreen;
        final boolean ishor = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        final int densityDpi = metrics.densityDpi;
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // screen diagonal in inches
        float screenSize = (float) Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight) / densityDpi;
        // Screens with a diagonal of at least 4.1 inches get 4 columns and 4 rows (3 rows in
        // landscape); smaller ones get 4x2 in landscape or 3x3 in portrait. Example: 1080x1920 at
        // 480 dpi gives sqrt(1080²+1920²) ≈ 2203 / 480 ≈ 4.59, so not small.
        if (screenSize >= 4.1f) {
            smallScreen = false;
            mCellCountX = 4;
            mCellCountY = ishor ? 3 : 4;
        } else {
            smallScreen = true;
            if (ishor) {
                mCellCountX = 4;
                mCellCountY = 2;
            } else {
                mCellCountX = 3;
                mCellCountY = 3;
            }
        }
        if (!isLargeTablet) {
            Point point = new Point();
            Display dis = ((Activity) context).getWindowManager().getDefaultDisplay();
            try {
                // If getRealSize throws any Error, the fallback getSize still fills the point.
                dis.getRealSize(point);
            } catch (Error e) {
                dis.getSize(point);
            }
            DisplayMetrics dm = new DisplayMetrics();
            dis.getMetrics(dm);
            // Both gaps are derived from the shorter screen side, so the same values come out in
            // either orientation.
            int deviceWidth = Math.min(point.x, point.y);
            int defHeight = 0;
            // Only landscape on a non-small screen reserves twice the title height out of the
            // vertical gap budget.
            if (ishor && !smallScreen) {
                defHeight = resources.getDimensionPixelSize(R.dimen.hide_app_title_height) * 2;
            }

            if (mCellCountX == 4) {
                // With four columns the leftover width is split into 7 parts. Example: shorter
                // side 1080, cell width 200 gives (1080 - 800) / 7 = 40. The height gap uses the
                // same width-based budget minus defHeight.
                mWidthGap = (deviceWidth - 4 * mCellWidth) / 7;
                mHeightGap = (deviceWidth - defHeight - mCellWidth * mCellCountX) / 7;
            } else {
                // Three columns split the leftover into 6 parts. Example: (1080 - 3*200) / 6 = 80.
                mWidthGap = (deviceWidth - mCellCountX * mCellWidth) / 6;
                mHeightGap = (deviceWidth - defHeight - mCellWidth * mCellCountX) / 6;
            }
        } else {
            // Large tablets use a fixed gap resource, with the horizontal gap twice the vertical
            // one.
            mHeightGap = resources.getDimensionPixelSize(R.dimen.hide_apps_select_icon_gap);
            mWidthGap = 2 * mHeightGap;
        }
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        // Default label size is 12 dp in pixels at system density; it is replaced by the device
        // profile's icon text size only when both the dynamic grid and its profile exist.
        textSize = (int) (12 * Resources.getSystem().getDisplayMetrics().density);

        if (app.getDynamicGrid() != null) {
            DeviceProfile deviceProfile = app.getDynamicGrid().getDeviceProfile();
            if (deviceProfile != null) {
                textSize = deviceProfile.iconTextSizePx;
            }
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's params are accepted, because onMeasure and onLayout cast to it;
        // ViewGroup.addView converts any other params through generateLayoutParams(p).
        return p instanceof SimpleHideCellLayout$LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new SimpleHideCellLayout$LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new SimpleHideCellLayout$LayoutParams(p);
    }

    public int getDesiredHeight() {
        // Example: 4 rows of height 220 with a 40 gap and no padding give 4*220 + 3*40 = 1000;
        // Math.max keeps a zero-row grid from subtracting a gap.
        return getPaddingTop() + getPaddingBottom() + mCellHeight * mCellCountY + Math.max((mCellCountY - 1), 0) * mHeightGap;
    }

    public int getDesiredWidth() {
        return getPaddingLeft() + getPaddingRight() + mCellWidth * mCellCountX + Math.max((mCellCountX - 1), 0) * mWidthGap;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Same grid width as getDesiredWidth. Half of the spare measured width becomes a left
        // offset: measured 1080, grid 4*200 + 3*40 = 920 gives an offset of 80. A narrower view
        // gives a negative offset. Vertically the grid stays top-aligned.
        int desiredWidth = paddingLeft + paddingRight + (mCellWidth + mWidthGap) * mCellCountX - mWidthGap;
        int offset = (getMeasuredWidth() - desiredWidth) / 2;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // GONE children are not placed, though onMeasure still measures them and sets their
            // positions.
            if (child.getVisibility() != GONE) {
                SimpleHideCellLayout$LayoutParams lp = (SimpleHideCellLayout$LayoutParams) child.getLayoutParams();
                int left = lp.x + offset;
                child.layout(left, lp.y, left + lp.width, lp.y + lp.height);
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Sizes come straight from the specs, so an UNSPECIFIED dimension has no usable size and
        // is rejected.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("SimpleCellLayout cannot have UNSPECIFIED dimensions");
        }
        final int cellWidth = mCellWidth;
        final int cellHeight = mCellHeight;
        final int widthGap = mWidthGap;
        final int heightGap = mHeightGap;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int newWidth = widthSize;
        int newHeight = heightSize;
        // Only an AT_MOST width switches both dimensions to the exact grid size; an EXACTLY width
        // keeps both spec sizes, even when the height is AT_MOST.
        if (widthMode == MeasureSpec.AT_MOST) {
            newWidth = paddingLeft + paddingRight + (cellWidth * mCellCountX) + ((mCellCountX - 1) * widthGap);

            newHeight = paddingTop + paddingBottom + (cellHeight * mCellCountY) + ((mCellCountY - 1) * heightGap);
        }

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            SimpleHideCellLayout$LayoutParams lp = (SimpleHideCellLayout$LayoutParams) child.getLayoutParams();

            int childWidthMeasureSpec;
            int childHeightMeasureSpec;

            // Every child is forced to exactly one cell minus its margins, whatever size it asks
            // for.
            lp.width = cellWidth - lp.leftMargin - lp.rightMargin;
            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);

            lp.height = cellHeight - lp.topMargin - lp.bottomMargin;
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);

            // Position follows from the cell index: cellX 2 with cell width 200, gap 40 and no
            // padding gives x = 480 + leftMargin.
            lp.x = paddingLeft + lp.leftMargin + (lp.cellX * (cellWidth + widthGap));
            lp.y = paddingTop + lp.topMargin + (lp.cellY * (cellHeight + heightGap));
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
        setMeasuredDimension(newWidth, newHeight);
    }

    @Override
    public void removeAllViewsOnPage() {
        removeAllViewsInLayout();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Once focus moves, ancestors are asked to scroll the child's drawing rectangle into view.
        if (child != null) {
            Rect r = new Rect();
            child.getDrawingRect(r);
            requestRectangleOnScreen(r);
        }
    }

    @Override
    public int getPageChildCount() {
        // Returns 0 whatever number of items the page holds.
        return 0;
    }

    /**
     * Page p shows list items from p*perPage up to min((p+1)*perPage, size). Example: 3x3 grid,
     * page 2, 20 apps gives indices 18 and 19 at cells (0,0) and (1,0).
     */
    public void syncPageItems(int page) {
        removeAllViewsInLayout();

        final int perPageCount = mCellCountX * mCellCountY;
        final int startIndex = page * perPageCount;
        final SimpleHideAppsView parent = mParent;
        ArrayList<AppInfo> showApps = parent.mShowApps;
        // A null list makes the parent's context, which must be a HideAppsShowActivity, rebuild
        // its apps, and then the field is read again.
        if (showApps == null) {
            PickerLauncher.checkList(showApps);
            ((HideAppsShowActivity) parent.mContext).resetInitApps();
            showApps = parent.mShowApps;
        }
        // When startIndex is at or past the list size, the loop adds nothing and the page stays
        // empty.
        int endIndex = Math.min(startIndex + perPageCount, showApps.size());

        for (int i = startIndex; i < endIndex; i++) {
            AppInfo appInfo = showApps.get(i);
            HideAppItemLayout item = new HideAppItemLayout(getContext());
            Bitmap iconBitmap = appInfo.iconBitmap;
            FastBitmapDrawable iconDrawable;
            if (getResources().getBoolean(R.bool.is_tablet)) {
                iconDrawable = new FastBitmapDrawable(iconBitmap, 0);
            } else {
                iconDrawable = new FastBitmapDrawable(iconBitmap);
            }
            item.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null);
            CharSequence title = appInfo.title;
            item.setText(title);
            // White text and the user's font are applied only when the app has a title.
            if (title != null) {
                item.setTextColor(getResources().getColor(android.R.color.white));
                Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
                if (typeface != null) {
                    int typefaceStyle = UserFonts.getTypefaceStyleFromPref(getContext());
                    item.setTypeface(typeface, typefaceStyle);
                }
            }
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching textSize, which is in pixels.
            item.setTextSize(0, textSize);
            item.setOnClickListener(mParent);
            item.setOnTouchListener(mParent);
            // The AppInfo tag lets the parent's click and touch handlers tell which app was
            // tapped.
            item.setTag(appInfo);

            // Items fill the grid row by row, left to right.
            final int index = i - startIndex;
            final int x = index % mCellCountX;
            final int y = index / mCellCountX;
            final SimpleHideCellLayout$LayoutParams lp = new SimpleHideCellLayout$LayoutParams(x, y);
            // Any cell outside the grid is skipped and not added.
            if (lp.cellX < 0 || lp.cellX > mCellCountX - 1 || lp.cellY < 0 || lp.cellY > mCellCountY - 1)
                continue;

            addView(item, lp);
        }
        // Requests a redraw once the page's children have been rebuilt.
        invalidate();
    }
}
