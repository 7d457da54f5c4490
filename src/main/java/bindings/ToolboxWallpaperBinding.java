/*
 * Data-binding base that holds one recycler list for wallpapers, set once by the constructor with
 * no observed variables.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolboxWallpaperBinding extends ViewDataBinding {
    public final RecyclerView wallpaperList;

    public ToolboxWallpaperBinding(Object bindingComponent, View root, RecyclerView wallpaperList) {
        super(bindingComponent, root, 0);
        this.wallpaperList = wallpaperList;
    }
}
