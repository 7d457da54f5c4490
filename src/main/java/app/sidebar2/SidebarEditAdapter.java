/*
 * Lists the sidebar entries held by SidebarEditActivity in a RecyclerView for editing. Each row
 * gets a title and icon chosen by the entry's key string, and its colours follow the activity's
 * dark-mode flag. The key is stored as a tag on the row's action view so the click listener can
 * tell which entry was tapped. The row count reads the activity's sidebarItems list directly, so
 * the activity has to notify this adapter whenever it changes that list.
 */
package app.sidebar2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.slidingmenu.custom.SidebarEditActivity;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class SidebarEditAdapter extends RecyclerView.Adapter {
    public final SidebarEditActivity activity;

    public SidebarEditAdapter(SidebarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.activity.sidebarItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SidebarSelectViewHolder holder = (SidebarSelectViewHolder)viewHolder;
        SidebarEditActivity activity = this.activity;
        // Dark mode sets fixed background and text colours. In light mode nothing is set here, so
        // the inflated layout's colours apply.
        if(activity.darkMode) {
            holder.container.setBackgroundColor(-15263977);
            holder.title.setTextColor(-1);
        }

        ArrayList items = activity.sidebarItems;
        String key = (String)items.get(position);
        // A key not listed here leaves the title and icon as the inflated or recycled row already
        // had them.
        switch(key) {
            case "recent": {
                holder.title.setText(R.string.recent_apps);
                holder.icon.setImageResource(R.drawable.side_bar_recent);
                break;
            }
            case "theme": {
                holder.title.setText(R.string.theme);
                holder.icon.setImageResource(R.drawable.desktop_theme);
                break;
            }
            case "clock": {
                holder.title.setText(R.string.analog_clock_widget);
                holder.icon.setImageResource(R.drawable.ios_theme_clock);
                break;
            }
            case "calendar": {
                holder.title.setText(R.string.os_calendar);
                holder.icon.setImageResource(R.drawable.ios_theme_calendar);
                break;
            }
            // Both weather keys show the same title and icon.
            case "weather": 
            case "weather_os14": {
                holder.title.setText(R.string.weather_widget);
                holder.icon.setImageResource(R.drawable.weather_icon);
                break;
            }
            case "text_clock": {
                holder.title.setText(R.string.digital_clock);
                holder.icon.setImageResource(R.drawable.side_bar_text_color_icon);
                break;
            }
            case "news": {
                holder.title.setText(R.string.news);
                holder.icon.setImageResource(R.drawable.side_bar_news);
                break;
            }
            case "wallpaper": {
                holder.title.setText(R.string.desktop_wallpaper);
                holder.icon.setImageResource(R.drawable.desktop_wallpaper);
            }
        }

        // The tag is the raw key string. The click listener also receives this adapter and the
        // holder so it can act on the tapped row.
        holder.actionView.setTag(items.get(position));
        holder.actionView.setOnClickListener(new SidebarItemClickListener(0, this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new SidebarSelectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.controls_more_item, viewGroup, false));
    }
}
