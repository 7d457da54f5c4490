/*
 * Holds a listener typed as Object, so callers must cast it to use it.
 */
package themes;

public class ConfigHolder {
    public final Object listener;

    public ConfigHolder(Object listener) {
        this.listener = listener;
    }
}
