/*
 * Data-binding base that holds the toolbox activity's views: two recycler lists and a widget
 * container. The constructor sets each view once and passes the root to ViewDataBinding.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolboxActivityBinding extends ViewDataBinding {
    public final RecyclerView appManagerList;
    public final RecyclerView phoneManagerList;
    public final LinearLayout widgetContainer;

    public ToolboxActivityBinding(Object bindingComponent, View root, RecyclerView appManagerList, RecyclerView phoneManagerList, LinearLayout widgetContainer) {
        // A local field count of 0 means this binding observes no variables, so only the fixed
        // view references matter.
        super(bindingComponent, root, 0);
        this.appManagerList = appManagerList;
        this.phoneManagerList = phoneManagerList;
        this.widgetContainer = widgetContainer;
    }
}
