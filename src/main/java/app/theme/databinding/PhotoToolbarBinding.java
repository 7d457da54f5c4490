package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/**
 * Binding for a layout with a toolbar above a photo list.
 */
public final class PhotoToolbarBinding extends PhotoToolbarBindingBase {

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
        // Indexes 1 to 3 must match the casts below; 0 is the root layout.
        viewIds.put(R.id.toolbar_container, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.photo_rv, 3);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public PhotoToolbarBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 4 is one above the highest index, 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private PhotoToolbarBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// Arguments follow the base order: list at 3, root at 0, container at 1.
		super(bindingComponent, root,
				(RecyclerView) res[3],
				(LinearLayout) res[0],
				(FrameLayout) res[1]);
        // The toolbar at 2 is cast to check its type but is not kept.
        Toolbar toolbar = (Toolbar) res[2];
        // The root is reached through the base field set by the call above, so this must follow
        // it.
        rootLayout.setTag(null);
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
            // Read under the same lock as the writers.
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
