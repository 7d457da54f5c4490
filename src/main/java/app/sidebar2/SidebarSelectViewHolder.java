/*
 * Row holder for the sidebar edit list. It looks up its container, title, icon and action views by
 * id once, and each is null when the layout lacks that id.
 */
package app.sidebar2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class SidebarSelectViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView title;
    public final ImageView icon;
    public final View actionView;

    public SidebarSelectViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.item_container);
        title = itemView.findViewById(R.id.item_title);
        icon = itemView.findViewById(R.id.item_icon);
        actionView = itemView.findViewById(R.id.item_action);
    }
}
