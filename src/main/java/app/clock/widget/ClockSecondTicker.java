/*
 * A SecondTicker bound to the 4x2 clock widget with kind 11.
 */
package app.clock.widget;

import tickers.SecondTicker;

public final class ClockSecondTicker extends SecondTicker {
    public ClockSecondTicker(ClockWidgetIos4x2 widget) {
        super(widget, 11);
    }
}
