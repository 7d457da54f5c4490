/*
 * A plain FrameLayout whose static helper opens a folder icon's folder through the launcher; the
 * layout's context must be the Launcher activity for the cast to hold.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FolderExpandLayout extends FrameLayout {

    public FolderExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onFolderIconClick(FolderExpandLayout layout, FolderIcon icon) {
        ((Launcher) layout.getContext()).openFolder(icon);
    }
}
