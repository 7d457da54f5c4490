/*
 * Base binding for flip_widget_config_layout exposing six views: the WidgetsContainerView, two
 * FrameLayouts, a reveal View, a ProgressBar and a SwipeMenuRecyclerView. inflate builds the
 * concrete binding, which supplies each view from its mapped slot.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.model.s.launcher.widget.WidgetsContainerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class FlipWidgetConfigLayoutBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final WidgetsContainerView flipWidgetContainer;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final View revealView;

  @NonNull
  public final ProgressBar widgetCfgProgress;

  @NonNull
  public final FrameLayout widgetEditPanelContainer;

  @NonNull
  public final SwipeMenuRecyclerView widgetRv;

  /**
   * Assigns each final field once from the arguments; the concrete binding passes them in this
   * parameter order, and ViewDataBinding receives zero observed fields.
   */
  public FlipWidgetConfigLayoutBinding(Object _bindingComponent, View _root,
      WidgetsContainerView flipWidgetContainer, FrameLayout mainContent, View revealView,
      ProgressBar widgetCfgProgress, FrameLayout widgetEditPanelContainer,
      SwipeMenuRecyclerView widgetRv) {
    super(_bindingComponent, _root, 0);
    this.flipWidgetContainer = flipWidgetContainer;
    this.mainContent = mainContent;
    this.revealView = revealView;
    this.widgetCfgProgress = widgetCfgProgress;
    this.widgetEditPanelContainer = widgetEditPanelContainer;
    this.widgetRv = widgetRv;
  }

  public static FlipWidgetConfigLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attachToRoot false so root only supplies layout params; it is
    // added afterwards when attachToRoot is true, which then requires a non-null root.
    View view = inflater.inflate(com.model.s10.launcher.R.layout.flip_widget_config_layout, root, false);
    if (attachToRoot) root.addView(view);
    return new FlipWidgetConfigLayoutBindingImpl(view, null);
  }
}
