/*
 * Binds the text clock layout without exposing any child view. One tree walk fills a two-slot
 * array, then the root in slot 0 has its tag cleared and the binding is stored on it. The dirty
 * flag marks pending rebinds; invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

public final class CustomTextClockLayoutBindingImpl extends CustomTextClockLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_clock_bg, 1);
    }

    private long mDirtyFlags = -1L;

    public CustomTextClockLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 2 covers slot 0 for the root and slot 1 for text_clock_bg from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CustomTextClockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are swapped because the parent takes root first.
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
