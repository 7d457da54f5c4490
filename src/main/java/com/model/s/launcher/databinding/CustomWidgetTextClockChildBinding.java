/*
 * Base binding with no variables or exposed views; the constructor hands root and component to
 * ViewDataBinding with zero observed fields.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomWidgetTextClockChildBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public CustomWidgetTextClockChildBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
