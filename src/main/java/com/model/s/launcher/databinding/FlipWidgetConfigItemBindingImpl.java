/*
 * Concrete binding for flip_widget_config_item. mapBindings collects the tagged root and five
 * id-mapped views into six slots, and the constructor hands five of them to the base fields. With
 * no variables or observed fields, invalidateAll and executeBindings only set and clear
 * mDirtyFlags.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s.launcher.views.InterceptFrameLayout;
import com.model.s10.launcher.R;

public final class FlipWidgetConfigItemBindingImpl extends FlipWidgetConfigItemBinding  {

    /**
     * Slots 1 to 5 follow put order: widget_swipe, widget_preview, widget_title, widget_edit,
     * widget_delete; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_swipe, 1);
        sViewsWithIds.put(R.id.widget_preview, 2);
        sViewsWithIds.put(R.id.widget_title, 3);
        sViewsWithIds.put(R.id.widget_edit, 4);
        sViewsWithIds.put(R.id.widget_delete, 5);
    }
    private long mDirtyFlags = -1;
    public FlipWidgetConfigItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout.
    private FlipWidgetConfigItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order matches the base constructor, not slot order: root item 0, delete 5, edit
        // 4, preview 2, title 3.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[4]
            , (InterceptFrameLayout) bindings[2]
            , (TextView) bindings[3]
        );
        ImageView widgetSwipe = (ImageView) bindings[1];
        // flipWidgetItem is the root, so this clears the layout tag mapBindings used to find it.
        this.flipWidgetItem.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first rebind.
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
            // Nonzero means a rebind is due; -1 before construction finishes and 1 after
            // invalidateAll both qualify.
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
