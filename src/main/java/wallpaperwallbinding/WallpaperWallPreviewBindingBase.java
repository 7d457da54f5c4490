/*
 * Holds direct references to the views of the wallpaper wall preview screen: a top button, an
 * action label, an image-count label, a preview list and a group of four interval radio buttons. A
 * subclass finds these views in the inflated layout and passes them to the constructor, after
 * which code reads the public fields instead of searching the view tree.
 */
package wallpaperwallbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WallpaperWallPreviewBindingBase extends ViewDataBinding {
    public final ImageView topButton;
    public final TextView topActionButton;
    public final TextView selectImgLabel;
    public final RecyclerView previewList;
    public final RadioGroup intervalGroup;
    public final RadioButton interval10MinButton;
    public final RadioButton interval30MinButton;
    public final RadioButton interval1HourButton;
    public final RadioButton interval12HourButton;

    public WallpaperWallPreviewBindingBase(Object bindingComponent, View root, ImageView topButton, TextView topActionButton, TextView selectImgLabel, RecyclerView previewList, RadioGroup intervalGroup, RadioButton interval10MinButton, RadioButton interval30MinButton, RadioButton interval1HourButton, RadioButton interval12HourButton) {
        // The zero means the binding observes no fields, so no data change here triggers a rebind.
        super(bindingComponent, root, 0);
        this.topButton = topButton;
        this.topActionButton = topActionButton;
        this.selectImgLabel = selectImgLabel;
        this.previewList = previewList;
        this.intervalGroup = intervalGroup;
        this.interval10MinButton = interval10MinButton;
        this.interval30MinButton = interval30MinButton;
        this.interval1HourButton = interval1HourButton;
        this.interval12HourButton = interval12HourButton;
    }
}
