package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;
import com.model.s10.launcher.R;

/**
 * Binding for an indicator layout holding a tab and a pager; neither view is kept.
 */
public final class ThemeIndicatorBinding extends ThemeIndicatorBindingBase {

	/**
	 * Pending rebind flags.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Binding indexes of the views with ids.
	 **/
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indexes 1 and 2 must match the casts below; 0 is the root.
        viewIds.put(R.id.indicator_layout, 1);
        viewIds.put(R.id.viewpage, 2);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public ThemeIndicatorBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 3 is one above the highest index, 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private ThemeIndicatorBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// The base takes only the root and component, so no child view is reachable from this
		// binding.
		super(root, bindingComponent);
        // The casts only check the view types; the locals are dropped.
        ThemeTab tab = (ThemeTab) res[1];
        ViewPager pager = (ViewPager) res[2];
        ((LinearLayout) res[0]).setTag(null);
        setRootTag(root);
        // Sets one dirty bit so the first pass clears the flags.
        invalidateAll();
    }

	/**
	 * Invalidate all.
	 **/
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

	/**
	 * Checks if there are pending bindings.
	 *
	 * @return True if has pending bindings.
	 **/
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Set variable.
	 *
	 * @return Always true.
	 **/
    @Override
    public final boolean setVariable(final int variableId, final Object variable) { return true; }

	/**
	 * Field change.
	 *
	 * @return Always false.
	 **/
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) { return false; }

    // No bound expressions; only clears the flags.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

}
