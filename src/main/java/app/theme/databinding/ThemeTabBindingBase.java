/*
 * Abstract binding for a tabbed page: an action button, a tab bar and the view pager it switches.
 * Subclasses supply the views, which are stored as is with no observed fields.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.ThemeTab;

public abstract class ThemeTabBindingBase extends ViewDataBinding {
    public final ImageView actionButton;
    public final ThemeTab tabBar;
    public final ViewPager viewPager;

    public ThemeTabBindingBase(DataBindingComponent bindingComponent, View root, ImageView actionButton,
            ThemeTab tabBar, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }
}
