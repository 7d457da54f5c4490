/*
 * Fills the color-icon panel's view references from a single tree walk. A static table gives each
 * view id a slot, mapBindings places the matching views there, and the private constructor casts
 * all fourteen mapped slots into the parent's name-sorted parameters. Afterwards the dirty flag
 * records whether a rebind is pending; invalidateAll sets it and executeBindings clears it, both
 * under the instance lock.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;
import com.model.s10.launcher.R;

public final class ColorIconEditBottomLayoutBindingImpl extends ColorIconEditBottomLayoutBinding {

    /**
     * Slots follow layout order, with slot 0 kept for the root. The scroll container is at 1 and
     * the radio group at 2. The eight radio options fill 3 to 10, and the picker views take 11 to
     * 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_container, 1);
        sViewsWithIds.put(R.id.color_icon_radio_group, 2);
        sViewsWithIds.put(R.id.default_icon, 3);
        sViewsWithIds.put(R.id.dark_icon, 4);
        sViewsWithIds.put(R.id.unicolor_icon, 5);
        sViewsWithIds.put(R.id.colorful_icon, 6);
        sViewsWithIds.put(R.id.fresh_icon, 7);
        sViewsWithIds.put(R.id.rainbow_icon, 8);
        sViewsWithIds.put(R.id.macaron_icon, 9);
        sViewsWithIds.put(R.id.morandi_icon, 10);
        sViewsWithIds.put(R.id.color_container, 11);
        sViewsWithIds.put(R.id.color_picker_view, 12);
        sViewsWithIds.put(R.id.hue_seekbar, 13);
        sViewsWithIds.put(R.id.alpha_seekbar, 14);
    }

    /**
     * Stays non-zero, and so reports pending work, from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ColorIconEditBottomLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 15 is the root slot plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ColorIconEditBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the parent's parameter order. For example, slot 14 (alpha_seekbar)
        // goes first and slot 1 (horizontal_container) goes ninth; a slot given to the wrong
        // position fails its cast or binds the wrong view.
        super(bindingComponent, root, (ColorPickSatView) bindings[14], (LinearLayout) bindings[11]
                , (RadioGroup) bindings[2], (LinearLayout) bindings[12], (RadioButton) bindings[6]
                , (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioButton) bindings[7]
                , (HorizontalScrollView) bindings[1], (ColorPickHueView) bindings[13]
                , (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[8]
                , (RadioButton) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be looked up from that view.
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
