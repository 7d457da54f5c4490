package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.theme.store.progress.CircleProgressBar;
import com.welrovan.theme.store.view.SafeImageView;
import com.model.s10.launcher.R;

/**
 * Binding for a layout whose root is given as an array of views; the first root is passed as the
 * binding root.
 */
public final class DownloadProgressBinding extends DownloadProgressBindingBase {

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
        // Indexes 2 to 4 start after 0 and 1, which are views without ids; each index must match
        // the cast at the same slot in the private constructor.
        viewIds.put(R.id.iv_content, 2);
        viewIds.put(R.id.pb_download_progress, 3);
        viewIds.put(R.id.tv_download_content, 4);
    }

	/**
	 * Construction function.
	 *
	 * @param bindingComponent Data binding component.
	 * @param roots The root views.
	 **/
    public DownloadProgressBinding(final DataBindingComponent bindingComponent, final View[] roots) {
        // The count 5 is the size of the mapped array, one more than the highest index in viewIds;
        // raising an index without raising it overflows.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private DownloadProgressBinding(final DataBindingComponent bindingComponent, final View[] roots, final Object[] res) {
		// Slots 0 and 1 hold untagged views mapped from the layout, so their order here must match
		// the layout rather than viewIds.
		super(bindingComponent, roots[0], (SafeImageView) res[2], (CircleProgressBar) res[3],
				(ConstraintLayout) res[1], (TextView) res[4]);
        ((CardView) res[0]).setTag(null);
        // Clearing the tags keeps the mapped views from being taken for binding tags later.
        contentLayout.setTag(null);
        setRootTag(roots);
        // Sets one dirty bit so the first pass runs executeBindings once.
        invalidateAll();
    }

	/**
	 * Invalidate all.
	 **/
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
            // Read under the same lock as the writers so a concurrent invalidate is not missed.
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
            // Clearing under the lock pairs with invalidateAll, so a flag set during this pass
            // survives only if set after this point.
            this.dirtyFlags = 0L;
        }
    }

}
