/*
 * Forwards a long press to the nearest long-clickable ancestor View and returns that view's
 * result, or false when there is no such ancestor.
 */
package search.widget;

import android.view.View;
import android.view.ViewParent;

public final class SearchLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        // The walk stops at the first parent that is not a View, such as the window's root.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (((View) p).isLongClickable()) return ((View) p).performLongClick();
        }
        return false;
    }
}
