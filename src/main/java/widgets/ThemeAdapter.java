/*
 * Lays out a ToolboxThemeView's themes as a grid whose span count and spacing come from that view.
 * Items are read live from view.getItems(), so the view owns the data and the adapter must be
 * notified when it changes. Each cell is the inflated item layout with a name label added in code.
 */
package widgets;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.toolboxlib.views.ToolboxThemeView;

import toolbox.ThemeItem;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    public final ToolboxThemeView view;
    public final GridLayoutManager layoutManager;
    public final RecyclerView.ItemDecoration itemDecoration;

    public ThemeAdapter(ToolboxThemeView view) {
        this.view = view;
        layoutManager = new GridLayoutManager(view.getContext(), view.getSpanCount());
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                // Puts half the view's side padding on each side of every item, so neighbours sit
                // a full amount apart: 16 px gives 8 + 8. The padding is read on each call, so a
                // change applies on the next layout.
                outRect.set(ThemeAdapter.this.view.getPaddingStartEnd() / 2, 0, ThemeAdapter.this.view.getPaddingStartEnd() / 2, 0);
            }
        };
    }

    @Override
    public int getItemCount() {
        return view.getItems().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout root = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.toolbox_theme_item, parent, false);
        // Replaces the inflated params: full width, with height taken from the content.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        root.addView(name);
        return new Holder(root, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeItem item = view.getItems().get(position);
        holder.name.setText(item.name);
        // The position is captured at bind time, and the listener is replaced on every rebind.
        holder.itemView.setOnClickListener(new app.theme.WallpaperClickListener(view, position, item));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View root, TextView name) {
            super(root);
            this.name = name;
        }
    }
}
