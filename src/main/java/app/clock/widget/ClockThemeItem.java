/*
 * One clock theme choice: its preview layout, which the adapter also uses as the view type, a key,
 * and a mutable selected flag applied on bind.
 */
package app.clock.widget;

public final class ClockThemeItem {
    public final int layoutId;
    public final String key;
    public boolean selected;

    public ClockThemeItem(int layoutId, String key, boolean selected) {
        this.layoutId = layoutId;
        this.key = key;
        this.selected = selected;
    }
}
