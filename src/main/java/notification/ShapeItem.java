/*
 * Holds a fixed reference to the ThemeListAdapter it was built with.
 */
package notification;

public class ShapeItem {
    public final ThemeListAdapter adapter;

    public ShapeItem(ThemeListAdapter adapter) {
        this.adapter = adapter;
    }
}
