/*
 * Static map from string tag to integer, created empty with initial capacity 0.
 */
package d3;

import java.util.HashMap;

public class LayoutIds {
    public static final HashMap<String, Integer> byTag = new HashMap<>(0);
}
