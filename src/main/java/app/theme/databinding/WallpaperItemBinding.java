package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

/**
 * Binding for one wallpaper card showing a like count and icons.
 */
public final class WallpaperItemBinding extends WallpaperFeedItemBinding {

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
        // Indexes 1 to 5 must match the casts below; 0 is the card root.
        viewIds.put(R.id.wallpaper_item, 1);
        viewIds.put(R.id.prime_icon, 2);
        viewIds.put(R.id.wallpaper_like, 3);
        viewIds.put(R.id.like_icon, 4);
        viewIds.put(R.id.like_num, 5);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public WallpaperItemBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 6 is one above the highest index, 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private WallpaperItemBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// Arguments follow the base order: like icon 4, count 5, prime icon 2, image 1, like row
		// 3.
		super(bindingComponent, root,
				(ImageView) res[4],
				(TextView) res[5],
				(ImageView) res[2],
				(ImageView) res[1],
				(LinearLayout) res[3]);
        ((CardView) res[0]).setTag(null);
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
