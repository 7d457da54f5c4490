package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/**
 * Binding for a list with a progress bar in a relative root.
 */
public final class WallpaperListBinding extends WallpaperListBindingBase {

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
        viewIds.put(R.id.wallpaper_list, 1);
        viewIds.put(R.id.progress, 2);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public WallpaperListBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 3 is one above the highest index, 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private WallpaperListBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// The progress bar at 2 comes before the list at 1 in the base order.
		super(bindingComponent, root,
				(ProgressBar) res[2],
				(ListView) res[1]);
        ((RelativeLayout) res[0]).setTag(null);
        // Tags the root so the binding can later be found from it.
        setRootTag(root);
        // Sets one dirty bit so the first pass clears the flags.
        invalidateAll();
    }

	/**
	 * Invalidate the data.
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
            // Read under the same lock as invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Set variable and return true.
	 *
	 * @param variableId Variable id.
	 * @param variable Target object.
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
            // With no bound expressions, a rebind only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

}
