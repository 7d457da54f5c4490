/*
 * Base for a binding that exposes no view fields; it forwards the root to the parent with 0
 * tracked observable fields.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomWidgetMarqueeTextViewChildBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CustomWidgetMarqueeTextViewChildBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

}
