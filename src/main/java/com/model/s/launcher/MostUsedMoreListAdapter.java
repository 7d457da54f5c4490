package com.model.s.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The apps not yet picked on the most-used apps guide. */
public class MostUsedMoreListAdapter {
    public IOSSelectUsedAppsActivity mCallback;

    public static ArrayList<AppInfo> getSelectedList(MostUsedMoreListAdapter adapter) {
        return adapter.mCallback.selectedInfos;
    }

    public static ArrayList<AppInfo> getAppList(MostUsedMoreListAdapter adapter) {
        return adapter.mCallback.unselectedInfos;
    }

    public static class MoreListViewHolder extends RecyclerView.ViewHolder {
        public MoreListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
