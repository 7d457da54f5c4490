/*
 * Shows a list of ready-made views, one per row, and marks the row at selectedPosition as
 * selected; -1 selects none.
 */
package themes;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<View> items = new ArrayList<>();
    public int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the position, so each row has its own view type, which is used
        // here as an index into items. Each view is therefore wrapped once and never reused for
        // another row.
        return new RecyclerView.ViewHolder(items.get(viewType)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
