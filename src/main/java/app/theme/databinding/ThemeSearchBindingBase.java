/*
 * Abstract binding for a search header with search and sort icons, a view pager and a tab
 * indicator; it stores what subclasses pass in. Unlike most bases here, the root comes first and
 * the component last in the constructor, so callers must match that order.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;

public abstract class ThemeSearchBindingBase extends ViewDataBinding {
    public final ImageView themeSearch;
    public final ImageView themeSort;
    public final ViewPager viewpage;
    public final ThemeTab indicatorLayout;

    public ThemeSearchBindingBase(View root, ImageView themeSearch, ImageView themeSort, ViewPager viewpage,
            ThemeTab indicatorLayout, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.themeSearch = themeSearch;
        this.themeSort = themeSort;
        this.viewpage = viewpage;
        this.indicatorLayout = indicatorLayout;
    }
}
