/*
 * Precondition check that fails fast with a NullPointerException carrying the message
 * componentName when given null.
 */
package android.support.v4.media;

import android.content.ComponentName;

public final class ComponentUtils {
    public static void checkComponent(ComponentName componentName) {
        if (componentName == null) throw new NullPointerException("componentName");
    }
}
