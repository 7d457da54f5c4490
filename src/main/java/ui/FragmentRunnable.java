/*
 * Runs a deferred action on a target chosen by kind. Kind 3 makes the shape list of a
 * ThemeConfigFragment redraw all its rows when an adapter is set; other kinds do nothing.
 */
package ui;

import androidx.recyclerview.widget.RecyclerView;

import theme.ui.ThemeConfigFragment;

public final class FragmentRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public FragmentRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            RecyclerView.Adapter<?> adapter = ((ThemeConfigFragment) target).getBinding().shapeList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
