/*
 * Binds the calendar layout from one tree walk into a three-slot array. The root itself, in slot
 * 0, becomes calendarContent, and the view with id calendar_rv, in slot 2, becomes calendarRv. The
 * dirty flag then tracks pending rebinds through invalidateAll, executeBindings and
 * hasPendingBindings, each under the instance lock.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class CustomCalendarLayoutBindingImpl extends CustomCalendarLayoutBinding {

    /**
     * calendar_bg takes slot 1 and calendar_rv takes slot 2, so the array needs three entries
     * including the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_bg, 1);
        sViewsWithIds.put(R.id.calendar_rv, 2);
    }

    private long mDirtyFlags = -1L;

    public CustomCalendarLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CustomCalendarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2]
                );
        // The root's tag is cleared through calendarContent because both refer to the same view in
        // slot 0.
        this.calendarContent.setTag(null);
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

    /**
     * Only clears the flag; no view values are set.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
