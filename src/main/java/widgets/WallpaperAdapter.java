/*
 * Lays out a ToolboxWallpaperView's items in one horizontal row, spaced by that view's padding.
 * Items come live from view.getItems(), so the adapter must be notified when they change. Each
 * cell is the inflated item layout with a name label added in code, and a click passes the item
 * and the view to WallpaperClickListener2.
 */
package widgets;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.toolboxlib.views.ToolboxWallpaperView;

import toolbox.WallpaperItem2;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    public final ToolboxWallpaperView view;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView.ItemDecoration itemDecoration;

    public WallpaperAdapter(ToolboxWallpaperView view) {
        this.view = view;
        layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                // Puts half the side padding on each side of every item: 20 px gives 10 + 10, so a
                // 20 px gap between neighbours and 10 px at each end. The padding is read per
                // call, so a change applies on the next layout.
                outRect.set(WallpaperAdapter.this.view.getPaddingStartEnd() / 2, 0, WallpaperAdapter.this.view.getPaddingStartEnd() / 2, 0);
            }
        };
    }

    @Override
    public int getItemCount() {
        return view.getItems().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout root = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.toolbox_wallpaper_item, parent, false);
        // Wrap-content in both directions, so each cell sizes to its content along the row.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        root.addView(name);
        return new Holder(root, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WallpaperItem2 item = view.getItems().get(position);
        holder.name.setText(item.name);
        holder.itemView.setOnClickListener(new app.theme.WallpaperClickListener2(1, item, view));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View root, TextView name) {
            super(root);
            this.name = name;
        }
    }
}
