/*
 * Base binding for flip_widget_item_edit_layout exposing seven ShapeableImageView color items and
 * the ConstraintLayout that holds them. The concrete binding built by inflate passes each view
 * once, and the fields stay fixed for the binding's life.
 */
package com.model.s.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FlipWidgetItemEditLayoutBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  /**
   * Items 1 to 7 are separate fields, so code that walks them must name each one; adding an eighth
   * needs a new field, parameter and slot.
   */
  @NonNull
  public final ShapeableImageView widgetConfigColorItem1;

  @NonNull
  public final ShapeableImageView widgetConfigColorItem2;

  @NonNull
  public final ShapeableImageView widgetConfigColorItem3;

  @NonNull
  public final ShapeableImageView widgetConfigColorItem4;

  @NonNull
  public final ShapeableImageView widgetConfigColorItem5;

  @NonNull
  public final ShapeableImageView widgetConfigColorItem6;

  @NonNull
  public final ShapeableImageView widgetConfigColorItem7;

  @NonNull
  public final ConstraintLayout widgetConfigColorLayout;

  /**
   * Parameter order is items 1 to 7 then the layout; callers must keep exactly this order, since
   * all seven items share one type and a swap would still compile.
   */
  public FlipWidgetItemEditLayoutBinding(Object _bindingComponent, View _root,
      ShapeableImageView widgetConfigColorItem1, ShapeableImageView widgetConfigColorItem2,
      ShapeableImageView widgetConfigColorItem3, ShapeableImageView widgetConfigColorItem4,
      ShapeableImageView widgetConfigColorItem5, ShapeableImageView widgetConfigColorItem6,
      ShapeableImageView widgetConfigColorItem7, ConstraintLayout widgetConfigColorLayout) {
    super(_bindingComponent, _root, 0);
    this.widgetConfigColorItem1 = widgetConfigColorItem1;
    this.widgetConfigColorItem2 = widgetConfigColorItem2;
    this.widgetConfigColorItem3 = widgetConfigColorItem3;
    this.widgetConfigColorItem4 = widgetConfigColorItem4;
    this.widgetConfigColorItem5 = widgetConfigColorItem5;
    this.widgetConfigColorItem6 = widgetConfigColorItem6;
    this.widgetConfigColorItem7 = widgetConfigColorItem7;
    this.widgetConfigColorLayout = widgetConfigColorLayout;
  }

  public static FlipWidgetItemEditLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a null root fails at addView; false returns the view unattached,
    // sized with root's layout params.
    View view = inflater.inflate(com.model.s10.launcher.R.layout.flip_widget_item_edit_layout, root, false);
    if (attachToRoot) root.addView(view);
    return new FlipWidgetItemEditLayoutBindingImpl(view, null);
  }
}
