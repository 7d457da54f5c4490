/*
 * Shows a list of sites as single centred text rows. Each item is a label and a URI in a string
 * array. Tapping a row opens the URI with an ACTION_VIEW intent in a new task.
 */
package topsites;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each array needs at least two elements: index 0 is shown and index 1 is opened.
     */
    public ArrayList<String[]> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return textRow(parent);
    }

    /** A row of one centred text, as the search page's cards show. */
    public static RecyclerView.ViewHolder textRow(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 24, 8, 24);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] site = items.get(position);
        ((TextView) holder.itemView).setText(site[0]);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(site[1]));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Failures such as no app being able to handle the URI are swallowed, so the tap
                // then does nothing.
                v.getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
