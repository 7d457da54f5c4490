/*
 * Base binding exposing five ImageView backgrounds (expandFolderBg and its Lb, Lt, Rb and Rt
 * variants), a CardView and a NestedScrollView. The constructor stores each view once and gives
 * ViewDataBinding a zero observed-field count; the class has no inflate method, so a subclass must
 * supply the views.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FolderExpandLayoutBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView expandFolderBg;

  @NonNull
  public final ImageView expandFolderBgLb;

  @NonNull
  public final ImageView expandFolderBgLt;

  @NonNull
  public final ImageView expandFolderBgRb;

  @NonNull
  public final ImageView expandFolderBgRt;

  @NonNull
  public final CardView expandFolderCardView;

  @NonNull
  public final NestedScrollView rvParentScroll;

  /**
   * Seven views arrive in parameter order and are assigned unchanged; all fields are final, so
   * they cannot be replaced later.
   */
  public FolderExpandLayoutBinding(Object _bindingComponent, View _root, ImageView expandFolderBg,
      ImageView expandFolderBgLb, ImageView expandFolderBgLt, ImageView expandFolderBgRb,
      ImageView expandFolderBgRt, CardView expandFolderCardView, NestedScrollView rvParentScroll) {
    super(_bindingComponent, _root, 0);
    this.expandFolderBg = expandFolderBg;
    this.expandFolderBgLb = expandFolderBgLb;
    this.expandFolderBgLt = expandFolderBgLt;
    this.expandFolderBgRb = expandFolderBgRb;
    this.expandFolderBgRt = expandFolderBgRt;
    this.expandFolderCardView = expandFolderCardView;
    this.rvParentScroll = rvParentScroll;
  }
}
