/*
 * Immutable pairing of a ComponentKey with an int position, both fixed when the object is built.
 */
package com.midelor.freestyle.util;

import com.midelor.compat.ComponentKey;

public class FreeStyleAppInfo {
    public final ComponentKey componentKey;
    public final int position;

    public FreeStyleAppInfo(ComponentKey componentKey, int position) {
        this.componentKey = componentKey;
        this.position = position;
    }
}
