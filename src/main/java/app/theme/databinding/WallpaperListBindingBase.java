/*
 * Abstract binding for a wallpaper list shown with a progress bar; subclasses pass both views and
 * the base stores them, observing no fields.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WallpaperListBindingBase extends ViewDataBinding {
    public final ProgressBar progress;
    public final ListView wallpaperList;

    public WallpaperListBindingBase(Object bindingComponent, View root, ProgressBar progress, ListView wallpaperList) {
        super(bindingComponent, root, 0);
        this.progress = progress;
        this.wallpaperList = wallpaperList;
    }
}
