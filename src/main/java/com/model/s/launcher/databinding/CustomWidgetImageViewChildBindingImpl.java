/*
 * Binds a layout whose root view is itself an ImageView. No id table is used, so the single slot
 * holds only the root. The constructor clears that view's tag, stores the binding on it, and marks
 * a rebind pending. Afterwards invalidateAll, executeBindings and hasPendingBindings share one
 * dirty flag under the instance lock.
 */
package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class CustomWidgetImageViewChildBindingImpl extends CustomWidgetImageViewChildBinding {

    /**
     * Starts at -1 and becomes 1 in the constructor; executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public CustomWidgetImageViewChildBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 1 is enough because nothing beyond the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CustomWidgetImageViewChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((ImageView) bindings[0]).setTag(null);
        setRootTag(root);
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
