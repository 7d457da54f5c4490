/*
 * Base binding for flip_widget_add that exposes the bg LinearLayout and builds the concrete
 * binding via inflate.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FlipWidgetAddBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final LinearLayout bg;

  public FlipWidgetAddBinding(Object _bindingComponent, View _root, LinearLayout bg) {
    super(_bindingComponent, _root, 0);
    this.bg = bg;
  }

  public static FlipWidgetAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates unattached so root supplies layout params, then adds the view only when
    // attachToRoot is true, which needs a non-null root.
    View view = inflater.inflate(com.model.s10.launcher.R.layout.flip_widget_add, root, false);
    if (attachToRoot) root.addView(view);
    return new FlipWidgetAddBindingImpl(view, null);
  }
}
