/*
 * Adapter over one of the two app lists of IOSSelectUsedAppsActivity, drawing each app as a
 * one-line, centered TextView with its icon above the title. The same class serves both lists.
 * Whether it wraps selectedInfos or unselectedInfos decides if cells react to taps. The static
 * getters hand the activity's two lists to the click listener.
 */
package com.model.s.launcher;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The apps of the most-used apps guide; a tap on one not yet picked picks it. */
public class MostUsedMoreListAdapter extends RecyclerView.Adapter<MostUsedMoreListAdapter.MoreListViewHolder> {
    public IOSSelectUsedAppsActivity mCallback;
    private final ArrayList<AppInfo> mApps;

    public MostUsedMoreListAdapter(IOSSelectUsedAppsActivity callback, ArrayList<AppInfo> apps) {
        mCallback = callback;
        mApps = apps;
    }

    public static ArrayList<AppInfo> getSelectedList(MostUsedMoreListAdapter adapter) {
        return adapter.mCallback.selectedInfos;
    }

    public static ArrayList<AppInfo> getAppList(MostUsedMoreListAdapter adapter) {
        return adapter.mCallback.unselectedInfos;
    }

    @Override
    public MoreListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setMaxLines(1);
        MoreListViewHolder holder = new MoreListViewHolder(view);
        // The test is by reference, so only an adapter given the very unselectedInfos list, not a
        // copy, gets the listener.
        if (mApps == mCallback.unselectedInfos) view.setOnClickListener(new VideoSearchSelectClickListener(2, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(MoreListViewHolder holder, int position) {
        AppInfo app = mApps.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(app.title);
        view.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(view.getResources(), app.iconBitmap), null, null);
    }

    @Override
    public int getItemCount() {
        // The count follows mApps directly, so whoever changes the list must notify the adapter
        // for the view to match.
        return mApps.size();
    }

    public static class MoreListViewHolder extends RecyclerView.ViewHolder {
        public MoreListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
