package com.model.s.launcher;

import android.view.View;

import com.model.s.launcher.setting.data.SettingData;

import java.util.ArrayList;

/** How a folder icon shows its preview, after the folder preview style setting. */
public class FolderPreviewStyleProvider {
    public static ArrayList<View> mCurrentPageView;
    public boolean isFirstPage = true;
    final FolderIcon mIcon;

    FolderPreviewStyleProvider(FolderIcon icon) {
        mIcon = icon;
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
        if (!animate) return;
        preview.animate().translationX(-preview.getWidth()).setDuration(150)
                .withEndAction(() -> preview.animate().translationX(0).setDuration(150));
    }

    public static class FolderPreviewStyleGrid2Provider extends FolderPreviewStyleProvider {
        FolderPreviewStyleGrid2Provider(FolderIcon icon) {
            super(icon);
        }
    }

    public static class FolderPreviewStyleGrid2x3Provider extends FolderPreviewStyleProvider {
        FolderPreviewStyleGrid2x3Provider(FolderIcon icon) {
            super(icon);
        }
    }

    public static class FolderPreviewStyleGrid3Provider extends FolderPreviewStyleProvider {
        FolderPreviewStyleGrid3Provider(FolderIcon icon) {
            super(icon);
        }
    }
}
