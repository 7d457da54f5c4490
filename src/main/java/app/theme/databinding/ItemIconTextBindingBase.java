/*
 * Abstract binding for a row of an icon beside a text inside a linear layout; subclasses hand in
 * the three views and it stores them without watching any data.
 */
package app.theme.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTextBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView itemIv;
    public final TextView itemTv;

    public ItemIconTextBindingBase(Object bindingComponent, View root, LinearLayout rootLayout, ImageView itemIv, TextView itemTv) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.itemIv = itemIv;
        this.itemTv = itemTv;
    }
}
