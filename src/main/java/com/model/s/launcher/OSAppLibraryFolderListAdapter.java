/*
 * Shows existing Folder views in a RecyclerView instead of inflating new ones. mFolderInfos gives
 * the order and count, and mFolders maps each FolderInfo to its built Folder. On bind, that Folder
 * is moved into a full-width, wrap-height FrameLayout cell.
 */
package com.model.s.launcher;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

final class OSAppLibraryFolderListAdapter extends RecyclerView.Adapter<OSAppLibraryFolderListAdapter.Holder> {
    static final class Holder extends RecyclerView.ViewHolder {
        Holder(FrameLayout itemView) {
            super(itemView);
        }
    }

    private final HashMap<FolderInfo, Folder> mFolders;
    private final ArrayList<FolderInfo> mFolderInfos;

    OSAppLibraryFolderListAdapter(HashMap<FolderInfo, Folder> folders, ArrayList<FolderInfo> folderInfos) {
        mFolders = folders;
        mFolderInfos = folderInfos;
    }

    @Override
    public int getItemCount() {
        return mFolderInfos.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        // A recycled cell first drops the folder it showed before.
        cell.removeAllViews();
        Folder folder = mFolders.get(mFolderInfos.get(position));
        if (folder == null) return;
        // A view may have only one parent, so the folder is detached from wherever it sits,
        // possibly another cell. Otherwise addView would throw.
        if (folder.getParent() != null) ((ViewGroup) folder.getParent()).removeView(folder);
        cell.addView(folder, new FrameLayout.LayoutParams(-1, -2));
    }
}
