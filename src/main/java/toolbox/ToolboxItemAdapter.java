/*
 * Lists toolbox entries in a RecyclerView for a picker Activity. Each row is inflated from
 * toolbox_item_view, and Holder fills it in code with a square icon and a centred title. Binding a
 * row sets the icon and the text. It also sets a click listener that returns the entry's key as
 * the Activity's result and finishes the Activity.
 */
package toolbox;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;

public class ToolboxItemAdapter extends RecyclerView.Adapter<ToolboxItemAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<ToolboxItem> items;

    public ToolboxItemAdapter(Activity activity, ArrayList<ToolboxItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root must be a LinearLayout, because Holder adds the icon and the title to
        // it.
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.toolbox_item_view, parent, false);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ToolboxItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(v -> {
            // The caller reads the picked key from the toolbox_item extra of a RESULT_OK result.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("toolbox_item", item.key));
            activity.finish();
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public Holder(LinearLayout view) {
            super(view);
            // 48 dp in pixels, so at density 3 the icon is 144 by 144 pixels.
            int size = (int) (48 * view.getResources().getDisplayMetrics().density);
            icon = new ImageView(view.getContext());
            title = new TextView(view.getContext());
            title.setGravity(Gravity.CENTER);
            view.addView(icon, new LinearLayout.LayoutParams(size, size));
            view.addView(title);
        }
    }
}
