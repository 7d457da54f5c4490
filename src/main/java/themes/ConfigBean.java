/*
 * Wraps a ThemeListAdapter reference and adds no behavior.
 */
package themes;

public class ConfigBean {
    public final ThemeListAdapter adapter;

    public ConfigBean(ThemeListAdapter adapter) {
        this.adapter = adapter;
    }
}
