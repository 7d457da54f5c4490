package applist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.select.activities.ChoseAppsActivity;

import appdata.CachedAppEntry;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ChoseAppsActivity activity;

    public AppListAdapter(ChoseAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lib_applist_item_layout, parent, false);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox check = new CheckBox(parent.getContext());
        check.setCompoundDrawablePadding(16);
        root.addView(check);
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CachedAppEntry app = activity.apps.get(position);
        CheckBox check = (CheckBox) ((ViewGroup) holder.itemView).getChildAt(0);
        check.setOnCheckedChangeListener(null);
        check.setText(app.title);
        check.setChecked(activity.selectedApps.contains(app.appKey));
        check.setOnCheckedChangeListener((button, checked) -> {
            if (checked && activity.selectedApps.size() >= activity.maxSelect) {
                button.setChecked(false);
            } else if (checked) {
                activity.selectedApps.add(app.appKey);
            } else {
                activity.selectedApps.remove(app.appKey);
            }
        });
    }

    @Override
    public int getItemCount() {
        return activity.apps == null ? 0 : activity.apps.size();
    }
}
