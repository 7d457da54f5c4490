/*
 * Base for a text clock binding that exposes no views; its constructor takes root before
 * bindingComponent, the reverse of the parent's order.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomTextClockLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CustomTextClockLayoutBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

}
