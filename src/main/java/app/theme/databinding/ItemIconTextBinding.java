package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/**
 * Binding for a layout holding one image and one text view inside a linear root.
 */
public final class ItemIconTextBinding extends ItemIconTextBindingBase {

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
        // Index 0 is the root; ids start at 1 so the map size of 3 covers indexes 0 to 2.
        viewIds.put(R.id.item_iv, 1);
        viewIds.put(R.id.item_tv, 2);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public ItemIconTextBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 3 must stay one above the highest index in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private ItemIconTextBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// Each cast must match the view type at that index, or construction fails with a
		// ClassCastException.
		super(bindingComponent, root, (LinearLayout) res[0], (ImageView) res[1], (TextView) res[2]);
        rootLayout.setTag(null);
        setRootTag(root);
        // The single flag bit means the first pass only clears flags, as no expressions are bound.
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
            this.dirtyFlags = 0L;
        }
    }

}
