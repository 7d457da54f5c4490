/*
 * Click handler that forwards every tap on its view to FolderExpandLayout.onFolderIconClick, using
 * the layout and folder icon captured at construction.
 */
package com.model.s.launcher;

import android.view.View;

final public class GridSpacingDecoration implements View.OnClickListener {
    public final FolderExpandLayout layout;
    public final FolderIcon icon;

    public GridSpacingDecoration(FolderExpandLayout layout, FolderIcon icon) {
        this.layout = layout;
        this.icon = icon;
    }

    @Override
    final public void onClick(View v) {
        FolderExpandLayout.onFolderIconClick(this.layout, this.icon);
    }
}
