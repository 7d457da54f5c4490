/*
 * Binds the four-clock layout. mapBindings walks the ConstraintLayout root into a 29-slot array,
 * and the private constructor passes 25 of those slots to the superclass while casting the four
 * ios_clock_tv TextViews locally. No data is bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under a lock on this object.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public final class ClockWidgetIos4x2BindingImpl extends ClockWidgetIos4x2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ios_clock_container_1, 1);
        sViewsWithIds.put(R.id.clock_dial_1, 2);
        sViewsWithIds.put(R.id.clock_hour_1, 3);
        sViewsWithIds.put(R.id.clock_minute_1, 4);
        sViewsWithIds.put(R.id.clock_second_1, 5);
        sViewsWithIds.put(R.id.ios_clock_tv_1, 6);
        sViewsWithIds.put(R.id.ios_clock_offset_tv_1, 7);
        sViewsWithIds.put(R.id.ios_clock_container_2, 8);
        sViewsWithIds.put(R.id.clock_dial_2, 9);
        sViewsWithIds.put(R.id.clock_hour_2, 10);
        sViewsWithIds.put(R.id.clock_minute_2, 11);
        sViewsWithIds.put(R.id.clock_second_2, 12);
        sViewsWithIds.put(R.id.ios_clock_tv_2, 13);
        sViewsWithIds.put(R.id.ios_clock_offset_tv_2, 14);
        sViewsWithIds.put(R.id.ios_clock_container_3, 15);
        sViewsWithIds.put(R.id.clock_dial_3, 16);
        sViewsWithIds.put(R.id.clock_hour_3, 17);
        sViewsWithIds.put(R.id.clock_minute_3, 18);
        sViewsWithIds.put(R.id.clock_second_3, 19);
        sViewsWithIds.put(R.id.ios_clock_tv_3, 20);
        sViewsWithIds.put(R.id.ios_clock_offset_tv_3, 21);
        sViewsWithIds.put(R.id.ios_clock_container_4, 22);
        sViewsWithIds.put(R.id.clock_dial_4, 23);
        sViewsWithIds.put(R.id.clock_hour_4, 24);
        sViewsWithIds.put(R.id.clock_minute_4, 25);
        sViewsWithIds.put(R.id.clock_second_4, 26);
        sViewsWithIds.put(R.id.ios_clock_tv_4, 27);
        sViewsWithIds.put(R.id.ios_clock_offset_tv_4, 28);
    }

    private long mDirtyFlags = -1L;

    public ClockWidgetIos4x2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 29 slots: four blocks of seven ids plus slot 0 for the root.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    // The views are mapped once, before the super constructor receives them.
    private ClockWidgetIos4x2BindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
            // The arguments follow the superclass fields group by group, taking the same offset
            // from each block. For example, the dials are slots 2, 9, 16 and 23, each 7 apart, and
            // the final argument, slot 0, becomes iosClockParent.
            super(bindingComponent, root
                , (ImageView) bindings[2]
                , (ImageView) bindings[9]
                , (ImageView) bindings[16]
                , (ImageView) bindings[23]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (ImageView) bindings[17]
                , (ImageView) bindings[24]
                , (ImageView) bindings[4]
                , (ImageView) bindings[11]
                , (ImageView) bindings[18]
                , (ImageView) bindings[25]
                , (ImageView) bindings[5]
                , (ImageView) bindings[12]
                , (ImageView) bindings[19]
                , (ImageView) bindings[26]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[22]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[21]
                , (TextView) bindings[28]
                , (ConstraintLayout) bindings[0]
                );
        // The TextViews at offset 5 of each block (slots 6, 13, 20 and 27) are cast here but have
        // no field in the superclass.
        TextView iosClockTv1 = (TextView) bindings[6];
        TextView iosClockTv2 = (TextView) bindings[13];
        TextView iosClockTv3 = (TextView) bindings[20];
        TextView iosClockTv4 = (TextView) bindings[27];

        // iosClockParent is slot 0, the root, so this clears the root view's tag before setRootTag
        // attaches this binding to root.
        this.iosClockParent.setTag(null);
        setRootTag(root);

        // Narrows the all-ones starting flag to bit 0 and requests a rebind.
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
            // Returns true for any id and stores nothing, because the class has no variable
            // fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind here. hasPendingBindings stays false until
            // invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
}
