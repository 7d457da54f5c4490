/*
 * Base binding carrying no variables or view fields; the constructor passes component and root to
 * ViewDataBinding with a field count of zero.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CustomWidgetTextViewChildBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public CustomWidgetTextViewChildBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
