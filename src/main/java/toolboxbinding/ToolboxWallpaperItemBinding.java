/*
 * Binds a wallpaper item layout exactly as ToolboxItemViewBinding does, touching only the root
 * view.
 */
package toolboxbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ToolboxWallpaperItemBinding extends ToolboxItemViewBinding {
    public ToolboxWallpaperItemBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
