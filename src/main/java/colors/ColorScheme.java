/*
 * Two shared color-int lists, one for dials and one for hands, both empty at start; the getters
 * return the live lists, not copies.
 */
package colors;

import java.util.ArrayList;
import java.util.List;

public class ColorScheme {
    public static final List<Integer> dialColors = new ArrayList<>();
    public static final List<Integer> handColors = new ArrayList<>();

    public static List<Integer> getDialColors() {
        return dialColors;
    }

    public static List<Integer> getHandColors() {
        return handColors;
    }
}
