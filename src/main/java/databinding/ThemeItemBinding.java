/*
 * Binds a layout with a ConstraintLayout root and two image views mapped from iv and iv_select,
 * with no variables to bind. The public constructor collects the views through mapBindings and
 * passes them to ImageViewsBinding. It then tags the root with this binding and marks it dirty;
 * executeBindings only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public final class ThemeItemBinding extends ImageViewsBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 and is set to 1 by invalidateAll; any nonzero value means a rebind is pending,
     * and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Maps each view id to its slot in the mapped array; slot 0 is left for the root.
        sparseIntArray.put(R.id.iv, 1);
        viewIdMap.put(R.id.iv_select, 2);
    }

    private ThemeItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (ImageView) views[1], (ImageView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        // The root's own tag is cleared first, then this binding is stored on the root view.
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // The size of 3 covers the root plus the two mapped ids.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIdMap);
    }

    public ThemeItemBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
