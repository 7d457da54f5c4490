/*
 * Binding for a title bar layout that exposes only its back button and binds no variables. The
 * constructor looks the button up once and clears the root tag, and every binding hook is a no-op,
 * so the object serves as a typed view holder.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.s10.launcher.R;

public class DetailTitleBarBinding extends ViewDataBinding {
    public final ImageView backButton;

    public DetailTitleBarBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        backButton = root.findViewById(R.id.back_button);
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
        // Returning false tells the data binding framework the variable was not accepted, since
        // this layout declares none.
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
