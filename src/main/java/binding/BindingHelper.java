/*
 * Static helpers. One puts two id mappings into a map, and another sets an image view to an
 * adapter's icon resource.
 */
package binding;

import java.util.HashMap;

public final class BindingHelper {
    public static void addMappings(int firstId, HashMap map, String firstKey, int secondId, String secondKey) {
        // Keys map to boxed ids. If both keys are equal, secondId overwrites firstId.
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }

    public static void checkIntent(android.content.Intent intent) {
    }

    public static void setDefaultPreview(freestyle.widgets.ShapeAppAdapter adapter, android.widget.ImageView img) {
        img.setImageResource(adapter.getIconResId());
    }
}
