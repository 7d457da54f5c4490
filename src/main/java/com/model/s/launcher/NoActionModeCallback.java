/*
 * Every method here either returns false or has an empty body, so an action mode started with this
 * callback has no effect.
 */
package com.model.s.launcher;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Action-mode callback that refuses to start: returning false from onCreateActionMode cancels the
 * mode, so no contextual menu appears.
 */
final class NoActionModeCallback implements ActionMode.Callback {
    public NoActionModeCallback() {
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // No item click is handled. Since creation is refused, no menu item exists to click
        // anyway.
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }
}
