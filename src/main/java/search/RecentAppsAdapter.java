/*
 * Parses a semicolon-separated list of flattened component names from the search_cards preferences
 * into launch intents, then shows each one as a text row named by its activity label. A tap passes
 * the adapter and the row's app to DispatchClickListener with kind 1.
 */
package search;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.theme.wallpaper.DispatchClickListener;
import recentapps.RecentApp;

/** The search page's recent-apps card: the apps the launcher last stored in "recent_apps_list"; a tap starts one. */
public class RecentAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final ArrayList<RecentApp> apps = new ArrayList<>();

    public RecentAppsAdapter(Context context) {
        this.context = context;
        String list = context.getSharedPreferences("search_cards", 0).getString("recent_apps_list", "");
        // Entries keep their stored order, and an empty list splits into one blank entry.
        for (String name : list.split(";")) {
            ComponentName component = ComponentName.unflattenFromString(name);
            // Entries without a slash, including that blank one, make unflattenFromString return
            // null and are skipped.
            if (component == null) continue;
            RecentApp app = new RecentApp();
            // makeMainActivity sets ACTION_MAIN with the launcher category, and NEW_TASK lets the
            // intent start from a context that is not an Activity.
            app.intent = Intent.makeMainActivity(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            apps.add(app);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts itemView to TextView, so the row built here must be one.
        return topsites.ShapeAdapter.textRow(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentApp app = apps.get(position);
        ComponentName component = app.intent.getComponent();
        CharSequence label = component.getPackageName();
        try {
            PackageManager pm = context.getPackageManager();
            // If the activity cannot be found, for example after its app is uninstalled, the
            // package name stays as the label.
            label = pm.getActivityInfo(component, 0).loadLabel(pm);
        } catch (Exception ignored) {
        }
        ((TextView) holder.itemView).setText(label);
        holder.itemView.setOnClickListener(new DispatchClickListener(1, this, app));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
