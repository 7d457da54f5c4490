/*
 * Binds a theme item layout exactly as ToolboxItemViewBinding does, touching only the root view.
 */
package toolboxbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ToolboxThemeItemBinding extends ToolboxItemViewBinding {
    public ToolboxThemeItemBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
