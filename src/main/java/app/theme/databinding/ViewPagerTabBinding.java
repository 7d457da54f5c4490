package app.theme.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;

/**
 * Shared base for bindings that hold a tab, a pager and two image buttons.
 */
public abstract class ViewPagerTabBinding extends ViewDataBinding {


	/**
	 * Controls.
	 **/
	public final ThemeTab themeTab;
	/**
	 * The fields are set only by the constructor and never change afterwards.
	 */
	public final ViewPager viewPager;
	public final ImageView sortButton;
	public final ImageView searchButton;

	/**
	 * Construction function.
	 *
	 * @param root The root view.
	 * @param sortButton First image button.
	 * @param searchButton Second image button.
	 * @param viewPager View pager view.
	 * @param themeTab Theme tab view.
	 * @param bindingComponent Data binding component.
	 **/
    public ViewPagerTabBinding(
			final View root,
			final ImageView sortButton,
			final ImageView searchButton,
			final ViewPager viewPager,
			final ThemeTab themeTab,
			final Object bindingComponent) {
		// The 0 passes no observable fields, so subclasses return false from onFieldChange.
		super(bindingComponent, root, 0);

		this.themeTab = themeTab;
		this.viewPager = viewPager;
		this.sortButton = sortButton;
		this.searchButton = searchButton;
	}
}
