/*
 * Shows each NotificationGroup as one TextView row labeled from its notifications, and marks the
 * row at selectedPosition as selected.
 */
package notification;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<NotificationGroup> groups = new ArrayList<>();
    /**
     * -1 marks no row, because bound positions start at 0.
     */
    public int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A group of three notifications is labeled with its first notification's package followed
        // by " (3)"; an empty group gets a blank row.
        NotificationGroup group = groups.get(position);
        ((TextView) holder.itemView).setText(group.notifications.isEmpty() ? ""
                : group.notifications.get(0).getPackageName() + " (" + group.notifications.size() + ")");
        // Recycled views keep their old selected state, so it is set or cleared on every bind, not
        // only set.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
