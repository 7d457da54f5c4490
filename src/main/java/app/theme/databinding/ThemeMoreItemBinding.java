/*
 * Binding for the more item layout, holding only the more button. The mapper builds it after
 * checking the view's layout tag, and the constructor then clears that tag; no variables or
 * expressions are bound.
 */
package app.theme.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public class ThemeMoreItemBinding extends ViewDataBinding {
    public final View moreButton;

    public ThemeMoreItemBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        moreButton = root.findViewById(R.id.more_button);
        root.setTag(null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables to accept.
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
