/*
 * Keeps the sidebar's chosen keys as one semicolon-joined preference string. The constructor reads
 * the action view's tag as the key, and onClick rewrites the string and the clicked view's
 * activated state.
 */
package app.sidebar2;

import android.view.View;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

import prefs.PreferenceHelper;

/** Shows whether the row's key is on the sidebar; a tap adds it to or takes it off the saved list. */
public final class SidebarItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SidebarEditAdapter adapter;
    public final SidebarSelectViewHolder holder;

    public SidebarItemClickListener(int kind, SidebarEditAdapter adapter, SidebarSelectViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        holder.actionView.setActivated(savedKeys().contains((String) holder.actionView.getTag()));
    }

    private ArrayList<String> savedKeys() {
        String cfg = PreferenceHelper.getInstance(adapter.activity).getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg");
        // An empty string splits to a single empty entry, which is removed, so an empty setting
        // means no keys.
        ArrayList<String> keys = new ArrayList<>(Arrays.asList(cfg.split(";")));
        keys.remove("");
        return keys;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) return;
        String key = (String) view.getTag();
        ArrayList<String> keys = savedKeys();
        // A saved key is simply removed. Otherwise the list is rebuilt in the activity's
        // sidebarItems order, keeping the saved items plus the new key. With a;c saved and items
        // a, b, c, tapping b stores a;b;c.
        if (!keys.remove(key)) {
            keys.clear();
            for (String item : adapter.activity.sidebarItems) {
                if (item.equals(key) || savedKeys().contains(item)) keys.add(item);
            }
        }
        PreferenceHelper.getInstance(adapter.activity).putString("sidebar_pref_name", "sidebar_list_cfg", String.join(";", keys));
        view.setActivated(keys.contains(key));
    }
}
