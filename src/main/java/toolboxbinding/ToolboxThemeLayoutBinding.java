/*
 * Binds the theme list layout. mapBindings fills a two-slot array with the FrameLayout root in
 * slot 0 and theme_list in slot 1, and slot 1 goes to the superclass as its RecyclerView. The
 * dirty flag starts with all bits set, so the binding reports pending work until executeBindings
 * clears it. Variables and field changes are ignored.
 */
package toolboxbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import bindings.ToolboxThemeBinding;

public class ToolboxThemeLayoutBinding extends ToolboxThemeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must stay in step with the RecyclerView cast in the constructor and with the slot
        // count 2 passed to mapBindings.
        sViewsWithIds.put(R.id.theme_list, 1);
    }

    private long mDirtyFlags = -1L;

    public ToolboxThemeLayoutBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolboxThemeLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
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
