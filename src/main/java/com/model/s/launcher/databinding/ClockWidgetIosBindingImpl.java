/*
 * Binds a layout with more than one top-level root to the four clock image views. mapBindings
 * walks every root to fill four slots, and the private constructor passes them to the parent in
 * slot order. The dirty flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ClockWidgetIosBindingImpl extends ClockWidgetIosBinding {

    private long mDirtyFlags = -1L;

    public ClockWidgetIosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // No id table is given, so all four slots are found through binding tags on the views;
        // slots 0 to 3 become dial, hour, minute and second.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, null));
    }

    private ClockWidgetIosBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (ImageView) bindings[0], (ImageView) bindings[1]
                , (ImageView) bindings[2], (ImageView) bindings[3]);
        // Clears the tags the tree walk used to find each view.
        this.clockDial.setTag(null);
        this.clockHour.setTag(null);
        this.clockMinute.setTag(null);
        this.clockSecond.setTag(null);
        // Stores the binding on every root, while only roots[0] is passed to the parent.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
