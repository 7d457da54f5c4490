/*
 * Concrete binding for a layout with a single TextView root and no variables, so executeBindings
 * has nothing to push and only resets mDirtyFlags.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CustomWidgetTextViewChildBindingImpl extends CustomWidgetTextViewChildBinding  {
  /**
   * The initial -1 keeps hasPendingBindings true until the first executeBindings, even before
   * invalidateAll sets 1.
   */
  private long mDirtyFlags = -1;

  public CustomWidgetTextViewChildBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // One slot is requested because the root is the only tagged view and no ids are mapped.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  // Takes the views already mapped from the layout.
  private CustomWidgetTextViewChildBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    ((TextView) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which later runs executeBindings and clears
    // the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
