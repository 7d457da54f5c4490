/*
 * Concrete binding for flip_widget_item_edit_layout. mapBindings places the ConstraintLayout root
 * in slot 0 and the seven color items in slots 1 to 7, and the constructor passes all eight to the
 * base fields. Nothing is bound, so a rebind only clears mDirtyFlags.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.model.s10.launcher.R;

public final class FlipWidgetItemEditLayoutBindingImpl extends FlipWidgetItemEditLayoutBinding  {

    /**
     * Item n maps to slot n, which keeps the constructor's casts in step with the item numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_config_color_item_1, 1);
        sViewsWithIds.put(R.id.widget_config_color_item_2, 2);
        sViewsWithIds.put(R.id.widget_config_color_item_3, 3);
        sViewsWithIds.put(R.id.widget_config_color_item_4, 4);
        sViewsWithIds.put(R.id.widget_config_color_item_5, 5);
        sViewsWithIds.put(R.id.widget_config_color_item_6, 6);
        sViewsWithIds.put(R.id.widget_config_color_item_7, 7);
    }
    private long mDirtyFlags = -1;
    public FlipWidgetItemEditLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root plus seven color items.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout.
    private FlipWidgetItemEditLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The root in slot 0 goes last, matching the base parameter list.
        super(bindingComponent, root
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[6]
            , (ShapeableImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
        );
        // Clears the root's layout tag so it no longer carries the marker mapBindings searched
        // for.
        this.widgetConfigColorLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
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
            // Reports true while any dirty bit is set, from construction until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to match, so any id is reported as set without storing anything.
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
            // Clearing under the lock lets hasPendingBindings see false once the rebind is done.
            mDirtyFlags = 0;
        }
    }
}
