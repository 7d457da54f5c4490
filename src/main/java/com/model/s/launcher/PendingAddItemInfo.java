/*
 * An ItemInfo that also names the component to be added.
 */
package com.model.s.launcher;

import android.content.ComponentName;

/** An item picked to be added to the desktop, before it has a place there. */
public class PendingAddItemInfo extends ItemInfo {
    public ComponentName componentName;
}
