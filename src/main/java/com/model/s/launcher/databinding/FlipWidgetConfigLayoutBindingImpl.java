/*
 * Concrete binding for flip_widget_config_layout. A RelativeLayout root sits in slot 0 and
 * thirteen id-mapped views fill slots 1 to 13 of a fourteen-slot array, six of which become
 * base-class fields. No variables or observed fields exist, so bind passes only set and clear
 * mDirtyFlags.
 */
package com.model.s.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s.launcher.widget.WidgetsContainerView;
import com.model.s.launcher.widget.WidgetsRecyclerView;
import com.model.s10.launcher.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class FlipWidgetConfigLayoutBindingImpl extends FlipWidgetConfigLayoutBinding  {

    /**
     * Slot numbers follow the put order; adding a view means a new slot and a larger count in the
     * mapBindings call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.add_widget, 3);
        sViewsWithIds.put(R.id.empty_widget_tv, 4);
        sViewsWithIds.put(R.id.widget_rv, 5);
        sViewsWithIds.put(R.id.widget_cfg_progress, 6);
        sViewsWithIds.put(R.id.widget_edit_panel_container, 7);
        sViewsWithIds.put(R.id.flip_widget_container, 8);
        sViewsWithIds.put(R.id.reveal_view, 9);
        sViewsWithIds.put(R.id.main_content, 10);
        sViewsWithIds.put(R.id.click_to_add_msg, 11);
        sViewsWithIds.put(R.id.widgets_list_view, 12);
        sViewsWithIds.put(R.id.loader, 13);
    }
    private long mDirtyFlags = -1;
    public FlipWidgetConfigLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Fourteen slots hold the root and the thirteen ids above; the count must exceed the
        // largest slot index.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout.
    private FlipWidgetConfigLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base parameter order: container 8, main content 10, reveal view 9,
        // progress 6, edit panel 7, recycler 5.
        super(bindingComponent, root
            , (WidgetsContainerView) bindings[8]
            , (FrameLayout) bindings[10]
            , (View) bindings[9]
            , (ProgressBar) bindings[6]
            , (FrameLayout) bindings[7]
            , (SwipeMenuRecyclerView) bindings[5]
        );
        TextView addWidget = (TextView) bindings[3];
        TextView clickToAddMsg = (TextView) bindings[11];
        TextView emptyWidgetTv = (TextView) bindings[4];
        ProgressBar loader = (ProgressBar) bindings[13];
        TextView title = (TextView) bindings[2];
        RelativeLayout topContainer = (RelativeLayout) bindings[1];
        WidgetsRecyclerView widgetsListView = (WidgetsRecyclerView) bindings[12];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root once its layout tag is gone, so it can be fetched from
        // the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only dirty bit this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes this read agree with the last write from invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored; true is returned for any id.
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
