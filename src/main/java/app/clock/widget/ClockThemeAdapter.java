/*
 * Recycler adapter for clock theme previews. Each item's layout resource id is also its view type,
 * so onCreateViewHolder inflates that layout directly. Binding marks the selected item and
 * forwards clicks, with their position, to an AdapterView-style listener. When wallpaper colours
 * are on, it tints the dial, hour and minute images from the current colour scheme, and clears the
 * tint otherwise.
 */
package app.clock.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

import colors.ColorScheme;

public final class ClockThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final ArrayList<ClockThemeItem> items;
    /**
     * Set from the settings switch; a change shows only after notifyDataSetChanged rebinds the
     * items.
     */
    public boolean wallpaperColorEnabled;
    public AdapterView.OnItemClickListener itemClickListener;

    public ClockThemeAdapter(LayoutInflater inflater, ArrayList<ClockThemeItem> items) {
        this.inflater = inflater;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Items that share a layout share a view type and can reuse each other's holders.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Empty anonymous holder; binding looks its views up by id each time.
        return new RecyclerView.ViewHolder(inflater.inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        view.setSelected(items.get(position).selected);
        view.setOnClickListener(v -> {
            // The position is read at click time because the item may have moved since binding;
            // NO_POSITION during a removal is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && itemClickListener != null) {
                // The parent is null, and the position is passed again as the id.
                itemClickListener.onItemClick(null, v, pos, pos);
            }
        });
        List<Integer> dial = ColorScheme.getDialColors();
        List<Integer> hand = ColorScheme.getHandColors();
        // Tints only when both colour lists are long enough for the indices used, 2 for the dial
        // and 9 and 7 for the hands; a hand list of 9 entries disables tinting for every image.
        boolean tint = wallpaperColorEnabled && dial.size() > 2 && hand.size() > 9;
        tint((ImageView) view.findViewById(R.id.clock_dial), tint ? dial.get(2) : null);
        tint((ImageView) view.findViewById(R.id.clock_hour), tint ? hand.get(9) : null);
        tint((ImageView) view.findViewById(R.id.clock_minute), tint ? hand.get(7) : null);
    }

    private static void tint(ImageView view, Integer color) {
        // Layouts without one of these images are skipped.
        if (view == null) {
            return;
        }
        if (color == null) {
            // Clearing matters because reused holders may still carry an earlier tint.
            view.clearColorFilter();
        } else {
            view.setColorFilter(color);
        }
    }
}
