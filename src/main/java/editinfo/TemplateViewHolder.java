/*
 * Holds the icon, label and apply-mark views of one template row, found once per inflated view so
 * IconPickerAdapter can rebind recycled rows; the adapter null-checks applyIcon.
 */
package editinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class TemplateViewHolder
        extends RecyclerView.ViewHolder {

    public final ImageView applyIcon;
    public final ImageView icon;
    public final TextView label;

    public TemplateViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.template_item);
        this.label = (TextView) view.findViewById(R.id.tv_template);
        this.applyIcon = (ImageView) view.findViewById(R.id.template_item_apply);
    }
}
