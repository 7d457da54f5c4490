package app.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.model.s10.launcher.R;

/**
 * Binding for the main screen with a fragment container and four radio tabs.
 */
public final class MainTabBinding extends MainTabBindingBase {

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
        // Indexes 1 to 6 must match the casts below; 0 is the root layout.
        viewIds.put(R.id.fragment, 1);
        viewIds.put(R.id.radio_group, 2);
        viewIds.put(R.id.theme_tab, 3);
        viewIds.put(R.id.wallpaper_tab, 4);
        viewIds.put(R.id.live_wallpaper_tab, 5);
        viewIds.put(R.id.mine_tab, 6);
    }

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param bindingComponent Data binding component.
	 **/
    public MainTabBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count 7 is one above the highest index, 6.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private MainTabBinding(final View root, final DataBindingComponent bindingComponent, final Object[] res) {
		// The base order differs from the index order: slots 5 and 6 come first, then the group at
		// 2, the root at 0, and tabs 3 and 4.
		super(bindingComponent, root,
				(AppCompatRadioButton) res[5],
				(AppCompatRadioButton) res[6],
				(RadioGroup) res[2],
				(ConstraintLayout) res[0],
				(AppCompatRadioButton) res[3],
				(AppCompatRadioButton) res[4]);
        // The container at 1 is cast to check its type but is not kept.
        FragmentContainerView fragmentContainer = (FragmentContainerView) res[1];
        // Uses the base field set by super, so it must follow it.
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
            // Read under the lock shared with the writers.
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
            this.dirtyFlags = 0L;
        }
    }

}
