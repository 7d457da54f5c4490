/*
 * Describes one toolbox entry: an icon resource, a title, and the key that is returned when the
 * entry is picked.
 */
package toolbox;

public class ToolboxItem {
    public final int icon;
    public final String key;
    public final String title;

    public ToolboxItem(int icon, String key, String title) {
        this.icon = icon;
        this.key = key;
        this.title = title;
    }
}
