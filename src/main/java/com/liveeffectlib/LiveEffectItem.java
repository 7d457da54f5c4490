/*
 * Base live effect type holding a protected name, readable through getName.
 */
package com.liveeffectlib;

public class LiveEffectItem {
    protected String name;

    public String getName() {
        return name;
    }
}
