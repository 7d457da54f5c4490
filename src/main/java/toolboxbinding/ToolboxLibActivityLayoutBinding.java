/*
 * Binds the toolbox activity layout. mapBindings fills a four-slot array with the LinearLayout
 * root in slot 0 and the views listed in sViewsWithIds in slots 1 to 3. The constructor hands
 * those slots to the superclass as two RecyclerViews and a LinearLayout. A dirty flag records
 * whether a rebind is pending, and setting variables or changing fields has no effect.
 */
package toolboxbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import bindings.ToolboxActivityBinding;

public class ToolboxLibActivityLayoutBinding extends ToolboxActivityBinding {
    /**
     * Maps view ids to array slots. Each slot must match the cast applied to it in the
     * constructor; for example, phone_manager_list goes to slot 2, the second RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_manager_list, 1);
        sViewsWithIds.put(R.id.phone_manager_list, 2);
        sViewsWithIds.put(R.id.widget_container, 3);
    }

    private long mDirtyFlags = -1L;

    public ToolboxLibActivityLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // 4 is the slot count: the root plus the three mapped views.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolboxLibActivityLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
