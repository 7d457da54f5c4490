package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.theme.store.SlideButton;
import com.welrovan.theme.store.TransformSetImageView;
import com.welrovan.theme.store.progress.MyProgressBar;
import com.model.s10.launcher.R;

/**
 * Binding for the wallpaper set screen; only the root and the waiting frame are kept.
 */
public final class WallpaperSetBinding extends WallpaperSetBindingBase {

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
        // Indexes 1 to 10 must match the casts below; 0 is the root layout.
        viewIds.put(R.id.set_wallpaper_largeImageview, 1);
        viewIds.put(R.id.bottom_container, 2);
        viewIds.put(R.id.preview, 3);
        viewIds.put(R.id.wallpaperset, 4);
        viewIds.put(R.id.slide_button, 5);
        viewIds.put(R.id.edit, 6);
        viewIds.put(R.id.preview_bg, 7);
        viewIds.put(R.id.watting, 8);
        viewIds.put(R.id.progressBar1, 9);
        viewIds.put(R.id.toolbar, 10);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public WallpaperSetBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 11 is one above the highest index, 10; adding an id needs both raised.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private WallpaperSetBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// The waiting frame sits at index 8, so its slot must follow viewIds.
		super(bindingComponent, root,
				(RelativeLayout) res[0],
				(FrameLayout) res[8]);
        // These casts check each view type at construction; the locals are dropped, so the views
        // are reachable only through the root.
        ConstraintLayout bottomContainer = (ConstraintLayout) res[2];
        ImageView edit = (ImageView) res[6];
        ImageView preview = (ImageView) res[3];
        ImageView previewBg = (ImageView) res[7];
        MyProgressBar progressBar = (MyProgressBar) res[9];
        TransformSetImageView largeImageView = (TransformSetImageView) res[1];
        SlideButton slideButton = (SlideButton) res[5];
        Toolbar toolbar = (Toolbar) res[10];
        Button setButton = (Button) res[4];
        // Uses the base field set by the call above, so it must come after super.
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
            // Read under the lock shared with invalidateAll and executeBindings, so a concurrent
            // write is seen.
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
