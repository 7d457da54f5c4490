/*
 * Finds the container's four text views through mapBindings and passes them to the base class.
 * Since the layout binds nothing, only a dirty flag is tracked: it is set by invalidateAll and
 * cleared by executeBindings. PrimeGuideActivityBindingImpl creates this binding directly from the
 * container view it found.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

public final class PrimeGuideContainerBindingImpl extends PrimeGuideContainerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values 1 to 4 are the slots the private constructor casts to TextView. The array is
        // sized 5 and slot 0 is not read here.
        sViewsWithIds.put(R.id.get_vip, 1);
        sViewsWithIds.put(R.id.watch_button, 2);
        sViewsWithIds.put(R.id.watch_button_got, 3);
        sViewsWithIds.put(R.id.watch_video_count, 4);
    }
    /**
     * Starts with all bits set, but invalidateAll in the constructor sets it to 1 straight away.
     */
    private long mDirtyFlags = -1L;

    public PrimeGuideContainerBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PrimeGuideContainerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // The layout's marker tag is removed from the root, and setRootTag then ties this binding
        // to that view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // This only schedules executeBindings, which does nothing beyond clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, although nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
