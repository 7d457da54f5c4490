/*
 * Click handler that calls showSearch(true) on target, cast to OSAppLibraryLayout, only when kind
 * is 9; other kinds do nothing.
 */
package com.model.s.launcher;

import android.view.View;

public final class WorkspaceClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public WorkspaceClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 9) ((OSAppLibraryLayout) target).showSearch(true);
    }
}
