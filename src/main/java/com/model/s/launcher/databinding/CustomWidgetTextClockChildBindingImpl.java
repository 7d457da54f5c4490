/*
 * Concrete binding whose only mapped view is a TextClock root; without variables, a bind pass just
 * clears the dirty flag under the object lock.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CustomWidgetTextClockChildBindingImpl extends CustomWidgetTextClockChildBinding  {
  /**
   * Starts with every bit set, so a bind counts as pending even before the constructor's
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public CustomWidgetTextClockChildBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings returns a one-slot array; slot 0 holds the root, located through its layout tag.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  // Takes the views already mapped from the layout.
  private CustomWidgetTextClockChildBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, bindingComponent);
    ((TextClock) bindings[0]).setTag(null);
    // Stores this binding on the root after its layout tag is cleared, so the root can be traced
    // back to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After construction only bit 0 is used, since no variables exist.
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
