/*
 * Lays out a folder icon's preview from the stored preview style. forStyle picks a grid subclass
 * for styles 2 to 4, which only set rows and columns, and the base class for any other value.
 * FolderIcon asks for getPreviewCount and then calls drawPreviewIcon once per icon on a square
 * canvas. The static mCurrentPageView list and isFirstPage are filled from outside when a folder
 * opens past its first page.
 */
package com.model.s.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.model.s.launcher.setting.data.SettingData;

import java.util.ArrayList;

/** How a folder icon shows its preview, after the folder preview style setting. */
public class FolderPreviewStyleProvider {
    public static ArrayList<View> mCurrentPageView;
    public boolean isFirstPage = true;
    final FolderIcon mIcon;
    /** The style picked in the settings: 0 Stack and 1 Fan lay three icons over each other, the others a grid of mRows x mColumns (5 Line: one row). */
    final int mStyle;
    int mRows = 1, mColumns = 3;

    FolderPreviewStyleProvider(FolderIcon icon) {
        mIcon = icon;
        mStyle = SettingData.getFolderPreviewStyle(icon.getContext());
    }

    /** How many of the folder's first icons the preview shows. */
    int getPreviewCount() {
        // Stack and Fan show 3 icons; grids show rows times columns, such as 6 for 2 x 3.
        return mStyle < 2 ? 3 : mRows * mColumns;
    }

    /** Draws the i-th of the first icons where the style puts it in a preview of the given size. */
    void drawPreviewIcon(Canvas canvas, Bitmap icon, int i, int size, Paint paint) {
        int pad = size / 10, cell, x, y;
        if (mStyle < 2) {
            // Stack: the first icon in front, the next two behind it up to the left; Fan: the next two turned left and right about the bottom.
            cell = mStyle == 0 ? size - 4 * pad : size / 2;
            x = mStyle == 0 ? (3 - i) * pad : (size - cell) / 2;
            y = mStyle == 0 ? x : size - pad - cell;
        } else {
            // Cells are the largest square that fits both ways with pad gaps. For 2 x 2 at size
            // 144, cell is (144-42)/2 = 51, the block's left offset is (144-130+14)/2 = 14, and
            // the columns start at x 14 and 79.
            cell = Math.min((size - (mColumns + 1) * pad) / mColumns, (size - (mRows + 1) * pad) / mRows);
            x = (size - mColumns * (cell + pad) + pad) / 2 + (i % mColumns) * (cell + pad);
            y = (size - mRows * (cell + pad) + pad) / 2 + (i / mColumns) * (cell + pad);
        }
        canvas.save();
        // Fan angles: icon 0 stays upright, 1 turns -20 degrees and 2 turns +20, about the bottom
        // centre; restore undoes the turn for the next icon.
        if (mStyle == 1) canvas.rotate((i + 1) / 2 * (i % 2 == 1 ? -20 : 20), size / 2f, size - pad);
        canvas.drawBitmap(icon, null, new Rect(x, y, x + cell, y + cell), paint);
        canvas.restore();
    }

    static FolderPreviewStyleProvider forStyle(FolderIcon icon) {
        switch (SettingData.getFolderPreviewStyle(icon.getContext())) {
            case 2:
                return new FolderPreviewStyleGrid2Provider(icon);
            case 3:
                return new FolderPreviewStyleGrid2x3Provider(icon);
            case 4:
                return new FolderPreviewStyleGrid3Provider(icon);
            default:
                return new FolderPreviewStyleProvider(icon);
        }
    }

    /** Slides the preview of the first page out of the icon to the left and back in. */
    public void animateSlideAwayCurrent(boolean animate) {
        View preview = mIcon.getChildAt(0);
        // With animate false the preview stays in place.
        if (!animate) return;
        preview.animate().translationX(-preview.getWidth()).setDuration(150)
                .withEndAction(() -> preview.animate().translationX(0).setDuration(150));
    }

    public static class FolderPreviewStyleGrid2Provider extends FolderPreviewStyleProvider {
        FolderPreviewStyleGrid2Provider(FolderIcon icon) {
            super(icon);
            mRows = 2;
            mColumns = 2;
        }
    }

    public static class FolderPreviewStyleGrid2x3Provider extends FolderPreviewStyleProvider {
        FolderPreviewStyleGrid2x3Provider(FolderIcon icon) {
            super(icon);
            mRows = 2;
            mColumns = 3;
        }
    }

    public static class FolderPreviewStyleGrid3Provider extends FolderPreviewStyleProvider {
        FolderPreviewStyleGrid3Provider(FolderIcon icon) {
            super(icon);
            mRows = 3;
            mColumns = 3;
        }
    }
}
