/*
 * Binds a clock layout whose root is a ConstraintLayout holding two ImageViews and two TextClocks.
 * It maps those four views plus the root, then keeps only a dirty flag, since nothing is bound to
 * data.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public final class ClockFreeStyleTextClockLayoutBindingImpl extends ClockFreeStyleTextClockLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_clock_bg, 1);
        sViewsWithIds.put(R.id.text_clock_date, 2);
        sViewsWithIds.put(R.id.text_clock_time, 3);
        sViewsWithIds.put(R.id.text_clock_fg, 4);
    }

    private long mDirtyFlags = -1L;

    public ClockFreeStyleTextClockLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
            // The superclass constructor takes (view, object), so root and bindingComponent are
            // passed in that order. The superclass swaps them back when it calls ViewDataBinding.
            super(root, bindingComponent);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        // These casts throw ClassCastException if a mapped id holds another view type. The views
        // are not kept in fields.
        ImageView textClockBg = (ImageView) bindings[1];
        TextClock textClockDate = (TextClock) bindings[2];
        ImageView textClockFg = (ImageView) bindings[4];
        TextClock textClockTime = (TextClock) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Leaves bit 0 set, so hasPendingBindings reports true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
