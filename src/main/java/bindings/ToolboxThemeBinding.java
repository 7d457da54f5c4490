/*
 * Data-binding base that holds one recycler list for themes, set once by the constructor.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolboxThemeBinding extends ViewDataBinding {
    public final RecyclerView themeList;

    public ToolboxThemeBinding(Object bindingComponent, View root, RecyclerView themeList) {
        super(bindingComponent, root, 0);
        this.themeList = themeList;
    }
}
