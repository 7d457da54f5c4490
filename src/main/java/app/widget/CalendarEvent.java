/*
 * Immutable event holding a title, a duration text and a color parsed from a string.
 */
package app.widget;

public final class CalendarEvent {
    public final String title;
    public final String duration;
    public final int color;

    public CalendarEvent(String title, String duration, String color) {
        this.title = title;
        this.duration = duration;
        int c;
        try {
            c = Integer.parseInt(color);
        } catch (Exception e) {
            // Text that is not decimal is read as hex and made fully opaque, e.g. "FF0000" becomes
            // 0xFFFF0000.
            c = 0xFF000000 | (int) Long.parseLong(color, 16);
        }
        this.color = c;
    }
}
