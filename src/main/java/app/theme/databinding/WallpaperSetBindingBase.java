/*
 * Abstract binding for the wallpaper set screen; of the views handed in it stores only the
 * relative layout, so any other view must be reached through the root.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WallpaperSetBindingBase extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public WallpaperSetBindingBase(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            FrameLayout waiting) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
