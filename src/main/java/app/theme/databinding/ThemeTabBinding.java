package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.ThemeTab;
import com.model.s10.launcher.R;

/**
 * Binding for the tab screen with a sort button and a pager.
 */
public final class ThemeTabBinding extends ThemeTabBindingBase {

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
        // Indexes 1 to 3 must match the casts in the private constructor; 0 is the root.
        viewIds.put(R.id.tab_layout, 1);
        viewIds.put(R.id.sort, 2);
        viewIds.put(R.id.viewpaper, 3);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public ThemeTabBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 4 is one above the highest index, 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private ThemeTabBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// Arguments follow the base order: sort image at 2, tab at 1, pager at 3.
		super(bindingComponent, root,
				(ImageView) res[2],
				(ThemeTab) res[1],
				(ViewPager) res[3]);
        ((ConstraintLayout) res[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	/**
	 * Invalidate all.
	 **/
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This binding uses bit 0x2 instead of 0x1; only non-zero matters to
                // hasPendingBindings.
                dirtyFlags = 0x2L;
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
	 * Set variable. Variable id 2 takes the activity, which is not used further.
	 *
	 * @return true if the variable id is known.
	 **/
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet;

		// Only id 2 is accepted; any other id returns false so callers can tell it was not
		// handled.
		if (2 == variableId) {
	        // The cast throws a ClassCastException if a non-activity is passed for id 2; null
	        // passes.
	        LiveWallpaperActivity activity = (LiveWallpaperActivity) variable;
	        variableSet = true;
		} else {
		    variableSet = false;
		}

		return variableSet;
	}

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
