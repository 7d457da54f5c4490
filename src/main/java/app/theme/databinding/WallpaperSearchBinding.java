package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;
import com.model.s10.launcher.R;

/**
 * Binding for the wallpaper search screen, built on the shared tab and pager base.
 */
public final class WallpaperSearchBinding extends ViewPagerTabBinding {

	/**
	 * Pending rebind flags.
	 */
	public long dirtyFlags = -1L;

    /**
     * Root frame layout.
     */
    public final FrameLayout indicatorLayout;


	/**
	 * Binding indexes of the views with ids.
	 **/
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indexes 1 to 5 must match the casts below; 0 is the root frame.
        viewIds.put(R.id.indicator_layout, 1);
        viewIds.put(R.id.wallpaper_search, 2);
        viewIds.put(R.id.wallpaper_sort, 3);
        viewIds.put(R.id.viewpage, 4);
        viewIds.put(R.id.wallpaper3d_button, 5);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public WallpaperSearchBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 6 is one above the highest index, 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private WallpaperSearchBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// The sort slot of the base gets the image at 3, and the search slot the image at 2.
		super(root, (ImageView) res[3],
				(ImageView) res[2],
				(ViewPager) res[4],
				(ThemeTab) res[1],
				bindingComponent);
        // Slot 5, the 3D wallpaper button, is cast to check its type but is not kept.
        ImageView wallpaper3dButton = (ImageView) res[5];
        // The root frame is kept here because the base does not take it.
        this.indicatorLayout = (FrameLayout) res[0];
        // Clearing the tag keeps the root from being read as a binding tag.
        this.indicatorLayout.setTag(null);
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
            // Read under the lock shared with the writers.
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
