/*
 * Binds a layout whose only mapped view is its root. It keeps a dirty flag that records whether a
 * rebind is pending. The two item bindings reuse this class unchanged.
 */
package toolboxbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A binding of a toolbox item layout that binds only its root view. */
public class ToolboxItemViewBinding extends ViewDataBinding {
    /**
     * Starts with all bits set, so a new binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ToolboxItemViewBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToolboxItemViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding once its plain tag has been cleared just above.
        setRootTag(root);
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
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag, since there are no expressions to evaluate;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
