/*
 * Binding for a feed layout made of a recycler view and a loading spinner, both found by id when
 * constructed. It declares no bound variables, so all binding hooks do nothing and callers drive
 * the list and the spinner directly.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public class ThemeFeedViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;

    public ThemeFeedViewBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadingView = root.findViewById(R.id.loading_view);
        root.setTag(null);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false: with nothing bound, there is never pending work for the framework to flush.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
