/*
 * Binds a layout holding four clock groups to typed view references. A static table gives each
 * view id a slot, one tree walk fills an array with the matching views, and the private
 * constructor casts chosen slots into the parent's constructor. After setup, invalidateAll sets
 * the dirty flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reads
 * it, each under the instance lock.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

public final class ClockWidgetIos4x4BindingImpl extends ClockWidgetIos4x4Binding {

    /**
     * Slot 0 is kept for the root. Each clock group takes six consecutive slots in the order
     * container, dial, hour, minute, second, text; clock 3, for example, spans slots 13 to 18 and
     * clock 4 ends at 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ios_clock_container_1, 1);
        sViewsWithIds.put(R.id.clock_dial_1, 2);
        sViewsWithIds.put(R.id.clock_hour_1, 3);
        sViewsWithIds.put(R.id.clock_minute_1, 4);
        sViewsWithIds.put(R.id.clock_second_1, 5);
        sViewsWithIds.put(R.id.ios_clock_tv_1, 6);
        sViewsWithIds.put(R.id.ios_clock_container_2, 7);
        sViewsWithIds.put(R.id.clock_dial_2, 8);
        sViewsWithIds.put(R.id.clock_hour_2, 9);
        sViewsWithIds.put(R.id.clock_minute_2, 10);
        sViewsWithIds.put(R.id.clock_second_2, 11);
        sViewsWithIds.put(R.id.ios_clock_tv_2, 12);
        sViewsWithIds.put(R.id.ios_clock_container_3, 13);
        sViewsWithIds.put(R.id.clock_dial_3, 14);
        sViewsWithIds.put(R.id.clock_hour_3, 15);
        sViewsWithIds.put(R.id.clock_minute_3, 16);
        sViewsWithIds.put(R.id.clock_second_3, 17);
        sViewsWithIds.put(R.id.ios_clock_tv_3, 18);
        sViewsWithIds.put(R.id.ios_clock_container_4, 19);
        sViewsWithIds.put(R.id.clock_dial_4, 20);
        sViewsWithIds.put(R.id.clock_hour_4, 21);
        sViewsWithIds.put(R.id.clock_minute_4, 22);
        sViewsWithIds.put(R.id.clock_second_4, 23);
        sViewsWithIds.put(R.id.ios_clock_tv_4, 24);
    }

    /**
     * Any non-zero value means a rebind is pending. The value is -1 until the constructor calls
     * invalidateAll, which sets it to 1, so a new binding reports pending work until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ClockWidgetIos4x4BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size 25 is the root slot plus the 24 mapped ids, and it must be at least the
        // largest mapped slot (24) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ClockWidgetIos4x4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the hour slots of the four clocks, then the minute slots, then the second slots,
        // then the four containers, to match the parent's parameter order; a FrameLayout slot
        // given where an ImageView is expected fails the cast.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[9]
                , (ImageView) bindings[15], (ImageView) bindings[21], (ImageView) bindings[4]
                , (ImageView) bindings[10], (ImageView) bindings[16], (ImageView) bindings[22]
                , (ImageView) bindings[5], (ImageView) bindings[11], (ImageView) bindings[17]
                , (ImageView) bindings[23], (FrameLayout) bindings[1], (FrameLayout) bindings[7]
                , (FrameLayout) bindings[13], (FrameLayout) bindings[19]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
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
