/*
 * Shows a folder's apps in a RecyclerView grid that can be resized, reading the grid size and
 * swipe mode from per-folder preference keys. The adapter reads the enclosing layout's fields
 * directly, so changing a size or mode and then calling update() redraws the list. The static
 * helpers read and write the same preference keys for screens that have no layout instance,
 * including the set of folder ids marked as super folders.
 */
package com.model.s.launcher.folder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.ShortcutInfo;

import app.folder.FolderItemClickListener;

public class FolderSuperLayout extends FrameLayout {
    private final FolderInfo mInfo;
    private final RecyclerView mList;
    private final SuperFolderRvAdapter mAdapter = new SuperFolderRvAdapter();
    /**
     * When false, one grid cell is kept for a tile that stands for the folder itself.
     */
    private boolean mSwiperOpen;
    private int mSpanX;
    private int mSpanY;

    public FolderSuperLayout(Context context, FolderInfo info) {
        super(context);
        mInfo = info;
        mSwiperOpen = getSwipeOpen(context, info);
        int[] size = getGridSize(context, info);
        mSpanX = size[0];
        mSpanY = size[1];
        mList = new RecyclerView(context);
        // The grid gets its column count from spanX; the number of rows is limited only by how
        // many items the adapter counts.
        mList.setLayoutManager(new GridLayoutManager(context, mSpanX));
        mList.setAdapter(mAdapter);
        addView(mList, new LayoutParams(-1, -1));
    }

    public static boolean getSwipeOpen(Context context, FolderInfo info) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_folder_super_swipe_open_" + info.id, true);
    }

    /** The grid picked for this folder on its configuration screen, 2 x 2 until one is picked. */
    public static int[] getGridSize(Context context, FolderInfo info) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        return new int[]{prefs.getInt("pref_folder_super_grid_x_" + info.id, 2), prefs.getInt("pref_folder_super_grid_y_" + info.id, 2)};
    }

    public boolean getSwiperOpen() {
        return mSwiperOpen;
    }

    /**
     * Only changes the field; the item count changes on screen after update() is called.
     */
    public void setSwiperOpen(boolean open) {
        mSwiperOpen = open;
    }

    /**
     * Saves the new size before redrawing, so FolderSuperConfigActivity and later layouts read the
     * same grid.
     */
    public void updateGridLayout(int spanX, int spanY) {
        mSpanX = spanX;
        mSpanY = spanY;
        android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putInt("pref_folder_super_grid_x_" + mInfo.id, spanX).putInt("pref_folder_super_grid_y_" + mInfo.id, spanY).apply();
        ((GridLayoutManager) mList.getLayoutManager()).setSpanCount(spanX);
        update();
    }

    public void update() {
        mAdapter.notifyDataSetChanged();
    }

    public class SuperFolderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Limits the apps to the cells that are free. Example: a 2 x 2 grid, swipe closed and 5
         * apps gives min(5, 4 - 1) = 3; with swipe open it gives min(5, 4) = 4.
         */
        private int appCount() {
            return Math.min(mInfo.contents.size(), mSpanX * mSpanY - (mSwiperOpen ? 0 : 1));
        }

        @Override
        public int getItemCount() {
            // Adds the folder tile when swipe is closed, so the 2 x 2 example shows 3 apps plus
            // the tile; an empty folder shows only the tile.
            return appCount() + (mSwiperOpen ? 0 : 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            // Positions below appCount are apps, and the one position after them is the folder
            // tile; the tile's tag is the FolderInfo, while an app's tag is its ShortcutInfo.
            if (position < appCount()) {
                ShortcutInfo item = mInfo.contents.get(position);
                view.setText(item.title);
                view.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(),
                        item.getIcon(LauncherAppState.getInstance(getContext()).getIconCache())), null, null);
                view.setTag(item);
            } else {
                view.setText(mInfo.title);
                // Clears any icon left from an app row that this holder was used for before.
                view.setCompoundDrawables(null, null, null, null);
                view.setTag(mInfo);
            }
            view.setOnClickListener(new FolderItemClickListener(FolderSuperLayout.this, position, this));
            view.setOnLongClickListener(new app.folder.FolderLongClickListener(FolderSuperLayout.this));
        }
    }

    /**
     * Stores super folder ids as strings in one string set; an id missing from the set means a
     * plain folder.
     */
    public static boolean isSuperFolder(Context context, FolderInfo info) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("pref_super_folder_ids", java.util.Collections.emptySet()).contains(String.valueOf(info.id));
    }

    public static void setSuperFolder(Context context, FolderInfo info) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        // Copies the stored set before adding to it, so the set the preferences returned is not
        // changed in place; adding an id twice leaves the set as it was.
        java.util.Set<String> ids = new java.util.HashSet<>(prefs.getStringSet("pref_super_folder_ids", java.util.Collections.emptySet()));
        ids.add(String.valueOf(info.id));
        prefs.edit().putStringSet("pref_super_folder_ids", ids).apply();
    }
}
