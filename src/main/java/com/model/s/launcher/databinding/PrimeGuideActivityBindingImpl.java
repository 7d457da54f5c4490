/*
 * Finds the screen's two views with ids through mapBindings and wraps the container view in its
 * own binding. Since nothing is bound, the only state is a dirty flag: invalidateAll sets it and
 * asks for a rebind, and executeBindings just clears it.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

public final class PrimeGuideActivityBindingImpl extends PrimeGuideActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values 1 and 2 are the slots in the bindings array that the private constructor
        // reads. The array is sized 3 and slot 0 is not read here.
        sViewsWithIds.put(R.id.prime_guide_container, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }
    /**
     * Starts with all bits set, but invalidateAll in the constructor sets it to 1 straight away.
     */
    private long mDirtyFlags = -1L;

    public PrimeGuideActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PrimeGuideActivityBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, new PrimeGuideContainerBindingImpl((View) bindings[1], bindingComponent), (WebView) bindings[2]);
        // The layout's marker tag is removed from the root, then setRootTag attaches this binding
        // to the root view instead.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
