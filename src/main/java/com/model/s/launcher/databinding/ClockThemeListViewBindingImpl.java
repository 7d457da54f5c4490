/*
 * Builds the seven-view binding from a FrameLayout root. mapBindings fills an 8-slot array; the
 * private constructor passes slots 1 to 7 to the superclass in its parameter order and keeps slot
 * 0 as mboundView0. With no data to bind, the remaining methods only set, test and clear a dirty
 * flag.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.model.s10.launcher.R;

public final class ClockThemeListViewBindingImpl extends ClockThemeListViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clock_color_title, 1);
        sViewsWithIds.put(R.id.adapt_wallpaper_color, 2);
        sViewsWithIds.put(R.id.wallpaper_color_switch, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
        sViewsWithIds.put(R.id.clock_rv_view, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.ok, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ClockThemeListViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is the seven id-mapped slots plus the root slot.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // The views are mapped once, before the super constructor receives them.
    private ClockThemeListViewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
            // Slots are reordered to match the superclass parameters. For example,
            // adapt_wallpaper_color sits in slot 2 but is the first argument, and ok in slot 7 is
            // the sixth.
            super(bindingComponent, root
            , (MaterialCardView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[7]
            , (SwitchCompat) bindings[3]
            );

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Sets bit 0 and requests a rebind, so the first pass through executeBindings clears the
        // starting all-ones flag.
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
