/*
 * Immutable value holding a title, a duration text and an int color, all set once.
 */
package app.widget;

public final class ScheduleItem {
    public final String title;
    public final String duration;
    public final int color;

    public ScheduleItem(String title, String duration, int color) {
        this.title = title;
        this.duration = duration;
        this.color = color;
    }
}
