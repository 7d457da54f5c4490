/*
 * Abstract data binding that keeps final, typed references to six views of a preview layout. A
 * subclass passes them in and they are assigned once, so callers reach them without lookups.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PreviewBindingBase extends ViewDataBinding {
    public final LinearLayout actionButton;
    public final RelativeLayout themePanel;
    public final TextView loadingText;
    public final FrameLayout widgetContainer;
    public final ConstraintLayout rootLayout;
    public final RecyclerView themeRv;

    public PreviewBindingBase(Object bindingComponent, View root, LinearLayout actionButton, RelativeLayout themePanel, TextView loadingText, FrameLayout widgetContainer, ConstraintLayout rootLayout, RecyclerView themeRv) {
        // The last argument is the local field count; 0 means this binding observes no observable
        // fields.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.themePanel = themePanel;
        this.loadingText = loadingText;
        this.widgetContainer = widgetContainer;
        this.rootLayout = rootLayout;
        this.themeRv = themeRv;
    }
}
