/*
 * Abstract binding with no views of its own; it only hands the root and component to the framework
 * and watches no fields.
 */
package app.theme.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeIndicatorBindingBase extends ViewDataBinding {
    public ThemeIndicatorBindingBase(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
