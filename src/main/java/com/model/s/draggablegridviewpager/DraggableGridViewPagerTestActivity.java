/*
 * Two parallel lists hold the drawer apps: mTitles feeds the ArrayAdapter, and mOrder keeps each
 * app's flattened component name at the same index. Each drop moves an entry in both lists,
 * redraws the grid, saves the whole of mOrder and marks the result OK.
 */
package com.model.s.draggablegridviewpager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.model.s.launcher.AppInfo;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.data.DrawerSortByFavoriteManager;

import java.util.ArrayList;

/** The drawer's custom sort (request 301): the drawer's apps in their order; an app dragged to another place is stored there in the "Most used" list. */
public class DraggableGridViewPagerTestActivity extends Activity implements DraggableGridViewPager.OnRearrangeListener {
    private final ArrayList<CharSequence> mTitles = new ArrayList<>();
    private final ArrayList<String> mOrder = new ArrayList<>();
    private ArrayAdapter<CharSequence> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model's callbacks must be a Launcher, or this cast fails.
        Launcher launcher = (Launcher) LauncherAppState.getInstance(this).getModel().getCallbacks();
        for (AppInfo app : launcher.getMDrawerShowApps()) {
            mTitles.add(app.title);
            mOrder.add(app.componentName.flattenToString());
        }
        DraggableGridViewPager grid = new DraggableGridViewPager(this, null);
        grid.setNumColumns(4);
        grid.onRearrangeListener = this;
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTitles);
        grid.setAdapter(mAdapter);
        setContentView(grid);
    }

    @Override
    public void onRearrange(int oldIndex, int newIndex) {
        // Remove, then insert at the new index: [A, B, C, D] moving 0 to 2 becomes [B, C, A, D].
        // Doing the same to both lists keeps them aligned.
        mTitles.add(newIndex, mTitles.remove(oldIndex));
        mOrder.add(newIndex, mOrder.remove(oldIndex));
        mAdapter.notifyDataSetChanged();
        DrawerSortByFavoriteManager.getInstance(this).setSortFavoriteList(mOrder);
        setResult(RESULT_OK);
    }
}
