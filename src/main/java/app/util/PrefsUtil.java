/*
 * Returns the map's value for key, or def when the key is missing or maps to null.
 */
package app.util;

import java.util.Map;

public final class PrefsUtil {
    public static String getString(Map<String, String> values, String key, String def) {
        String value = values.get(key);
        return value != null ? value : def;
    }
}
