/*
 * Binding for a layout with a ConstraintLayout root and three id-mapped children, built on
 * ThemeIndicatorBindingBase. The layout declares no variables and no observed fields, so a bind
 * pass only resets mDirtyFlags, and views are reached through the bindings array the constructor
 * receives.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

import app.theme.databinding.ThemeIndicatorBindingBase;

public final class DownloadProgressContentDialogBindingImpl extends ThemeIndicatorBindingBase  {

    /**
     * Maps each child id to its slot in the bindings array; slot 0 is reserved for the tagged
     * root, so the ids take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 1);
        sViewsWithIds.put(R.id.seek_bar, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    private long mDirtyFlags = -1;
    public DownloadProgressContentDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout.
    private DownloadProgressContentDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        AppCompatTextView progress = (AppCompatTextView) bindings[3];
        ProgressBar progressbar = (ProgressBar) bindings[1];
        AppCompatImageView seekBar = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, storing this binding on the root so it can be
        // looked up from the view.
        setRootTag(root);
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
            // Any nonzero value, including the initial -1, counts as pending; the lock pairs with
            // the writes in invalidateAll and executeBindings.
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
