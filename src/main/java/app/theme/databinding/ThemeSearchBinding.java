package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;
import com.model.s10.launcher.R;

/**
 * Binding for the theme search screen; the base takes the root first and the component last.
 */
public final class ThemeSearchBinding extends ThemeSearchBindingBase {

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
        // Indexes 1 to 4 must match the casts below; 0 is the root layout.
        viewIds.put(R.id.indicator_layout, 1);
        viewIds.put(R.id.theme_sort, 2);
        viewIds.put(R.id.theme_search, 3);
        viewIds.put(R.id.viewpage, 4);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public ThemeSearchBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 5 is one above the highest index, 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private ThemeSearchBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// The search image at 3 comes before the sort image at 2 in the base order.
		super(root, (ImageView) res[3],
				(ImageView) res[2],
				(ViewPager) res[4],
				(ThemeTab) res[1],
				bindingComponent);
        ((LinearLayout) res[0]).setTag(null);
        // Tags the root so the binding can later be found from it.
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
            // Read under the lock shared with invalidateAll and executeBindings.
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
            // With no bound expressions, clearing the flags is all a rebind does.
            this.dirtyFlags = 0L;
        }
    }

}
