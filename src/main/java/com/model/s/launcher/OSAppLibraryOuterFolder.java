/*
 * Keeps its own list of item views. updateAppLibraryFolder replaces the contents, so later changes
 * to the passed list don't show here.
 */
package com.model.s.launcher;

import android.view.View;

import java.util.ArrayList;

public class OSAppLibraryOuterFolder {
    public final ArrayList<View> mItems = new ArrayList<>();

    public void updateAppLibraryFolder(ArrayList<View> items) {
        mItems.clear();
        mItems.addAll(items);
    }
}
