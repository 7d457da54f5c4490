package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/**
 * Binding for the theme detail screen; thirteen views are mapped by id under a frame root.
 */
public final class ThemeDetailBinding extends ThemeDetailBindingBase {

	/**
	 * Pending rebind flags.
	 */
	public long dirtyFlags = -1L;

    /**
     * Root frame layout.
     */
    public final FrameLayout loadingLayout;


	/**
	 * Binding indexes of the views with ids.
	 **/
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indexes 1 to 13 must each match the cast at that slot in the private constructor; slot 0
        // is the root.
        viewIds.put(R.id.loading, 1);
        viewIds.put(R.id.wallpaper, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.back, 4);
        viewIds.put(R.id.display_workspace, 5);
        viewIds.put(R.id.bottom_container, 6);
        viewIds.put(R.id.theme_name, 7);
        viewIds.put(R.id.theme_like, 8);
        viewIds.put(R.id.ic_love, 9);
        viewIds.put(R.id.theme_like_num, 10);
        viewIds.put(R.id.config, 11);
        viewIds.put(R.id.apply, 12);
        viewIds.put(R.id.config_container, 13);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public ThemeDetailBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 14 is one above the highest index, 13; adding an id needs both values raised.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private ThemeDetailBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// The argument order follows the base constructor, not the index order, so each slot is
		// picked by index.
		super(bindingComponent, root,
				(TextView) res[12],
				(ImageView) res[4],
				(TextView) res[11],
				(FrameLayout) res[13],
				(ConstraintLayout) res[3],
				(RecyclerView) res[5],
				(ImageView) res[9],
				(View) res[1],
				(TextView) res[10],
				(TextView) res[7],
				(ImageView) res[2]);
        // Slots 6 and 8 are cast to check their types but are not kept by the binding.
        LinearLayout bottomContainer = (LinearLayout) res[6];
        LinearLayout themeLike = (LinearLayout) res[8];
        // The root is kept here because the base constructor does not take it.
        this.loadingLayout = (FrameLayout) res[0];
        // Clearing the root tag keeps it from being read as a binding tag on later lookups.
        this.loadingLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit so the first pass clears the flags.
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
            // Read under the lock shared with invalidateAll and executeBindings, so the check sees
            // their last write.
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
