/*
 * Runnable that forwards one event to a stored listener chosen by kind. A kind of 1 calls
 * onTimeChange on a TimeChangeListener, and any other value calls onThemeChanged on a
 * ThemeListener.
 */
package tasks;

import events.ThemeListener;
import events.TimeChangeListener;

public final class ListenerTask implements Runnable {
    public final Object listener;
    public final int kind;

    public ListenerTask(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast happens only here, so a listener whose type does not match its kind throws
        // ClassCastException when the task runs.
        if (kind == 1) {
            ((TimeChangeListener) listener).onTimeChange();
        } else {
            ((ThemeListener) listener).onThemeChanged();
        }
    }
}
