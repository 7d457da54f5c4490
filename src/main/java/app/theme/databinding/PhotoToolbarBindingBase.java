/*
 * Abstract binding that pairs a recycler view of photos with a frame layout for a toolbar, both
 * inside a linear layout root; it stores the views passed in and observes no fields.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoToolbarBindingBase extends ViewDataBinding {
    public final RecyclerView photoRv;
    public final LinearLayout rootLayout;
    public final FrameLayout toolbarContainer;

    public PhotoToolbarBindingBase(Object bindingComponent, View root, RecyclerView photoRv, LinearLayout rootLayout, FrameLayout toolbarContainer) {
        super(bindingComponent, root, 0);
        this.photoRv = photoRv;
        this.rootLayout = rootLayout;
        this.toolbarContainer = toolbarContainer;
    }
}
