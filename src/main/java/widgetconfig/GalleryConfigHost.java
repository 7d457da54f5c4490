/*
 * Entries disappear once their key object is no longer strongly reachable elsewhere.
 */
package widgetconfig;

import java.util.WeakHashMap;

public final class GalleryConfigHost {
    public static final WeakHashMap<Object, Object> holders = new WeakHashMap<>();
}
