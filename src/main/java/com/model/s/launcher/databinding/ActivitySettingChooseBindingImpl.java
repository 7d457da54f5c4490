/*
 * Wires up the views of a layout whose root is a ScrollView. The public constructor maps the view
 * tree into an 11-slot array, and the private one passes eight LinearLayout and ConstraintLayout
 * slots to the superclass. No data is bound, so the dirty-flag methods only track whether a rebind
 * is pending, and executeBindings just clears that flag.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public final class ActivitySettingChooseBindingImpl extends ActivitySettingChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_choose_total, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.setting_button, 3);
        sViewsWithIds.put(R.id.launcher_setting_button, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.manager_desktop, 6);
        sViewsWithIds.put(R.id.select_batch, 7);
        sViewsWithIds.put(R.id.select_create_folder, 8);
        sViewsWithIds.put(R.id.icon_theme, 9);
        sViewsWithIds.put(R.id.app_lock, 10);
    }

    /**
     * Starts with every bit set, so the binding reads as pending before anything else runs.
     * invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingChooseBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 is the ten id-mapped slots plus slot 0 for the root view.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // The views are mapped once, before the super constructor receives them.
    private ActivitySettingChooseBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
            // The arguments follow the alphabetical order of the view ids, not slot order. For
            // example, app_lock (slot 10) comes first and setting_choose_total (slot 1, the
            // ConstraintLayout) comes last.
            super(bindingComponent, root
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        // These casts throw ClassCastException if the layout holds a different view type at slots
        // 5 or 2.
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        TextView title = (TextView) bindings[2];
        ((ScrollView) bindings[0]).setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // After construction, every read and write of mDirtyFlags holds this object's lock.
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
        // Returns true for any id and stores nothing, because the class has no variable fields.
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
            // Clearing the flag is the whole rebind. hasPendingBindings then stays false until
            // invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
}
