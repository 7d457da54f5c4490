/*
 * Callback contract for time events: a time change, a regular tick, and a date change.
 */
package events;

public interface TimeChangeListener {
    void onTimeChange();

    void onTimeTick();

    void onDateChange();
}
