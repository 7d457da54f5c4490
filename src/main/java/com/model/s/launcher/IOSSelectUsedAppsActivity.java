/*
 * The screen splits all loaded apps into two grids: apps already in the drawer's favourite list,
 * up to mMaxSelected of them, and all the rest. The picked components, both lists, both adapters
 * and the count label are kept in public fields. Done writes the picked apps back as the favourite
 * list, but only once at least mMinSelected are picked.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The guide screen where the user picks the apps used most: the picked ones and the others. */
public class IOSSelectUsedAppsActivity extends AppCompatActivity {
    /**
     * These are the bounds on the picked count. onCreate stops picking at mMaxSelected, and Done
     * needs at least mMinSelected.
     */
    public static int mMinSelected = 4;
    public static int mMaxSelected = 8;
    public final HashSet<ComponentName> select = new HashSet<>();
    public final ArrayList<AppInfo> selectedInfos = new ArrayList<>();
    public final ArrayList<AppInfo> unselectedInfos = new ArrayList<>();
    public RecyclerView.Adapter<?> selectedAdapter;
    public RecyclerView.Adapter<?> unselectedAdapter;
    public TextView selectAppsNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ios_select_used_apps);
        List<String> favorites = DrawerSortByFavoriteManager.getInstance(this).getSortFavoriteList();
        for (AppInfo app : LauncherAppState.getInstance(this).getModel().loadAllApps(this)) {
            // Apps are taken in load order. With ten favourites, the first eight to appear are
            // picked and the other two land in the other grid. An app that is not in the favourite
            // list is never picked.
            boolean picked = favorites.contains(app.componentName.flattenToString()) && select.size() < mMaxSelected;
            if (picked) select.add(app.componentName);
            (picked ? selectedInfos : unselectedInfos).add(app);
        }
        selectAppsNumber = findViewById(R.id.select_apps_number);
        selectAppsNumber.setText(getString(R.string.guide_select_most_used_apps_select, selectedInfos.size()));
        // The label's colour depends on whether fewer than mMinSelected apps are picked, the same
        // test the Done button makes below.
        selectAppsNumber.setTextColor(selectedInfos.size() < mMinSelected ? -65536 : -12409355);
        selectedAdapter = show(R.id.selected_apps, selectedInfos);
        unselectedAdapter = show(R.id.more_apps, unselectedInfos);
        findViewById(R.id.select_apps_done).setOnClickListener(v -> {
            // With too few picks the screen stays open and nothing is stored.
            if (selectedInfos.size() < mMinSelected) return;
            ArrayList<String> names = new ArrayList<>();
            for (AppInfo app : selectedInfos) names.add(app.componentName.flattenToString());
            // The favourite list is replaced in selectedInfos order, so the order of the picks
            // becomes the order of the list.
            DrawerSortByFavoriteManager.getInstance(this).setSortFavoriteList(names);
            finish();
        });
    }

    private MostUsedMoreListAdapter show(int id, ArrayList<AppInfo> apps) {
        RecyclerView list = findViewById(id);
        // Both grids use four columns.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        MostUsedMoreListAdapter adapter = new MostUsedMoreListAdapter(this, apps);
        list.setAdapter(adapter);
        return adapter;
    }
}
