/*
 * Abstract binding for a clock layout that exposes no view fields and whose layoutId is always 0.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClockFreeStyleTextClockLayoutBinding extends ViewDataBinding {

    public static final int layoutId;

    static
    {
        layoutId = 0;
    }

    public ClockFreeStyleTextClockLayoutBinding(View view, Object obj) {
        // No observable fields are tracked.
        super(obj, view, 0);
    }
}
