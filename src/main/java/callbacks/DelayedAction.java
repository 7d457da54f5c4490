/*
 * Runnable that, for kind 3, publishes a suggestions widget's loaded lists to its two adapters and
 * shows or hides the more icon. Other kinds do nothing.
 */
package callbacks;

import android.view.View;

import app.sidebar2.SuggestionsWidget;

public final class DelayedAction implements Runnable {
    public final Integer count;
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DelayedAction(Integer count, int kind, Object target, boolean flag) {
        this.count = count;
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 3) {
            SuggestionsWidget widget = (SuggestionsWidget) target;
            // Marks the data loaded before the adapters receive the lists.
            widget.dataLoaded = true;
            // Each adapter gets the widget's own list rather than a copy, so later changes to
            // those lists appear after the next notify.
            widget.suggestionAdapter.items = widget.suggestions;
            widget.allAdapter.items = widget.overflow;
            widget.suggestionAdapter.notifyDataSetChanged();
            widget.allAdapter.notifyDataSetChanged();
            // The more icon is visible only when the overflow list has items.
            widget.moreIcon.setVisibility(widget.overflow.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
