/*
 * Thin subclass that passes target and kind unchanged to widgetactions.ClockTickRunnable.
 */
package clock;

public final class ClockTickRunnable extends widgetactions.ClockTickRunnable {
    public ClockTickRunnable(Object target, int kind) {
        super(target, kind);
    }
}
