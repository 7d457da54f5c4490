/*
 * For kind 22, reposts the 4x4 clock widget's on-screen ticker to the widget's queue, so it runs
 * on the UI thread; any other kind, or a widget with no ticker, does nothing.
 */
package androidx.appcompat.widget;

import app.clock.widget.ClockWidgetIos4x4;

public final class ClockTickerRestarter implements Runnable {
    public final Object target;
    public final int kind;

    public ClockTickerRestarter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ClockWidgetIos4x4 widget = (ClockWidgetIos4x4) target;
            if (widget.onScreenTicker != null) {
                widget.post(widget.onScreenTicker);
            }
        }
    }
}
