/*
 * Runnable whose kind picks the deferred work done on target. Kind 14 reports a date change to a
 * TimeChangeListener, kind 9 performs a pending long press, and kind 13 restarts the 4x2 clock
 * widget's ticker by posting it. Any other kind does nothing.
 */
package androidx.activity;

import app.clock.widget.ClockWidgetIos4x2;
import events.TimeChangeListener;

public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((TimeChangeListener) target).onDateChange();
                break;
            case 9:
                ((app.longpress.LongPressHelper) target).performLongPress();
                break;
            case 13:
                ClockWidgetIos4x2 widget = (ClockWidgetIos4x2) target;
                // A widget with no ticker set gets nothing posted.
                if (widget.onScreenTicker != null) {
                    widget.post(widget.onScreenTicker);
                }
                break;
        }
    }
}
