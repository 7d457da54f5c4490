/*
 * Base binding for flip_widget_config_item that exposes its root ConstraintLayout and four child
 * views: a delete image, an edit image, an InterceptFrameLayout preview and a title. inflate
 * creates the concrete binding, which fills these final fields once in its constructor.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.model.s.launcher.views.InterceptFrameLayout;

public abstract class FlipWidgetConfigItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ConstraintLayout flipWidgetItem;

  @NonNull
  public final AppCompatImageView widgetDelete;

  @NonNull
  public final ImageView widgetEdit;

  @NonNull
  public final InterceptFrameLayout widgetPreview;

  @NonNull
  public final TextView widgetTitle;

  /**
   * Only stores the views it is given; the concrete binding supplies them from mapped slots, and
   * the base class gets zero observed fields.
   */
  public FlipWidgetConfigItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout flipWidgetItem, AppCompatImageView widgetDelete, ImageView widgetEdit,
      InterceptFrameLayout widgetPreview, TextView widgetTitle) {
    super(_bindingComponent, _root, 0);
    this.flipWidgetItem = flipWidgetItem;
    this.widgetDelete = widgetDelete;
    this.widgetEdit = widgetEdit;
    this.widgetPreview = widgetPreview;
    this.widgetTitle = widgetTitle;
  }

  public static FlipWidgetConfigItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflated unattached and added by hand only when attachToRoot is true, so root may be null
    // only when that flag is false.
    View view = inflater.inflate(com.model.s10.launcher.R.layout.flip_widget_config_item, root, false);
    if (attachToRoot) root.addView(view);
    return new FlipWidgetConfigItemBindingImpl(view, null);
  }
}
