/*
 * A static string-to-integer map that starts empty, so lookups return null until something is
 * added.
 */
package selectlookup;

import java.util.HashMap;

public class LayoutLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
}
