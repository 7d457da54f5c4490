/*
 * Implements the ViewGroup hierarchy callbacks with empty bodies, so registering it leaves added
 * and removed child views untouched.
 */
package com.model.s.launcher;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public final class HideFromAccessibilityHelper
        implements ViewGroup.OnHierarchyChangeListener {

    public HideFromAccessibilityHelper() {
        new HashMap<View, Integer>();
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
