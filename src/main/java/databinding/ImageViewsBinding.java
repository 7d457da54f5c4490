/*
 * Abstract data-binding base that holds two image views given by a subclass; the 0 passed up means
 * it registers no observable fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewsBinding extends ViewDataBinding {
    public final ImageView image;
    public final ImageView selectImage;

    public ImageViewsBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(obj, view, 0);
        this.image = imageView;
        this.selectImage = imageView2;
    }
}
