/*
 * Immutable pair of a widget id and a frame name; PhotoFrameStore.load builds it only when a name
 * is stored.
 */
package com.android.billingclient.api;

/** A placed photo-frame widget: its id and the name of its frame style. */
public final class PhotoFrameInfo {
    public final int widgetId;
    /**
     * Typed Object, though load always passes the String read from preferences.
     */
    public final Object frameName;

    public PhotoFrameInfo(int widgetId, Object frameName) {
        this.widgetId = widgetId;
        this.frameName = frameName;
    }
}
