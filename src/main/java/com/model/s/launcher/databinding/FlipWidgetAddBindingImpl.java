/*
 * Concrete binding for flip_widget_add: mapBindings finds the tagged root and two id-mapped views,
 * bg is handed up to the base field, and with no variables a bind pass only clears mDirtyFlags.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public final class FlipWidgetAddBindingImpl extends FlipWidgetAddBinding  {

    /**
     * Id-to-slot map: bg lands in slot 1 and add in slot 2, after the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.add, 2);
    }
    private long mDirtyFlags = -1;
    public FlipWidgetAddBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots cover the root and the two ids above; inflate passes a null component here.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout.
    private FlipWidgetAddBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 must hold a LinearLayout, or the cast throws ClassCastException.
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
        );
        AppCompatImageView add = (AppCompatImageView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Reset to bit 0 alone, which is enough for hasPendingBindings to report true until
            // executeBindings runs.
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
