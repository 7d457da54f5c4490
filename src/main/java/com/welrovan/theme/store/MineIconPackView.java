/*
 * Lists the installed third-party launcher themes and icon packs in a grid for the "mine" tab.
 * loadThemes queries the package manager with five launcher theme intents and merges the results
 * through collectThemes, which skips packages already listed and marks the one matching
 * currentPackage as selected. Tapping a grid item opens an apply/uninstall dialog, and applying
 * posts a delayed task behind a progress dialog. initView must run before clearData, because it is
 * the call that first fills themeItems.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import analytics.Analytics;

import app.callback.ThemeApplyTask;

import app.theme.wallpaper.PreviewAdapter;
import themeui.ThemeActionListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import themedata.ThemeConfig;

/**
 * themeItems and positionByPackage are filled together and always cleared together, so the map
 * only holds packages that are in the list.
 */
public class MineIconPackView extends TabView implements AdapterView.OnItemClickListener {
    public static final int DEFAULT_FLAG = 0;
    public final Context context;
    public GridView gridView;
    public PreviewAdapter adapter;
    public ArrayList themeItems;
    public HashMap positionByPackage;
    public String currentPackage;
    public ProgressDialog progressDialog;

    /**
     * Each constructor inflates theme_list_view into this view; the grid is looked up later, in
     * initView.
     */
    public MineIconPackView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
    }

    public MineIconPackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
    }

    public MineIconPackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(this);
        this.positionByPackage = new HashMap();
        loadThemes();

        if (this.adapter != null) {
            this.adapter.recycle();
        }
        if (this.themeItems.size() == 0) {
            LayoutInflater.from(this.context).inflate(R.layout.layout_theme_empty, this, true);
        } else {
            this.adapter = new PreviewAdapter(this.context, this.themeItems);
            this.gridView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void clearData() {
        if (this.adapter != null) {
            this.adapter.recycle();
        }
        this.themeItems.clear();
        this.positionByPackage.clear();
    }

    @Override
    public final void setPackageName(String packageName) {
        // A null package falls back to this app's own package name, which collectThemes then uses
        // to mark the selected item.
        this.currentPackage = packageName;
        if (this.currentPackage == null) {
            this.currentPackage = context.getPackageName();
        }
    }

    @Override
    public final void refresh() {
        // loadThemes refills the existing themeItems list in place rather than replacing it, and
        // the adapter is then told to redraw.
        loadThemes();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * importedCount is the list size when the call starts, so positions continue on from earlier
     * queries. They also count skipped duplicates: with 3 items listed and two results whose first
     * is a duplicate, the second is stored with position 4 although it sits at index 3.
     */
    public final void collectThemes(PackageManager packageManager, List apps) {
        int importedCount = this.themeItems.size();

        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo ri = (ResolveInfo) apps.get(i);
            ThemeConfig themeInfo = new ThemeConfig();
            themeInfo.packageName = ri.activityInfo.packageName;
            themeInfo.label = ri.activityInfo.loadLabel(packageManager).toString();
            themeInfo.selected = TextUtils.equals(themeInfo.packageName, currentPackage);
            themeInfo.position = i + importedCount;

            boolean exist = false;
            // Linear scan per result; a package found by more than one query is kept only from the
            // first query that returned it.
            for (Object themeItem : this.themeItems) {
                if (TextUtils.equals(((ThemeConfig) themeItem).packageName, themeInfo.packageName)) {
                    exist = true;
                    break;
                }
            }

            if (!exist) {
                this.themeItems.add(themeInfo);
                this.positionByPackage.put(themeInfo.packageName, themeInfo.position);
            }
        }
    }

    public final void applyThemeAt(int position) {
        // Positions past the end and the theme already in use are ignored, so no dialog appears
        // for them.
        if (this.themeItems.size() <= position) {
            return;
        }

        if (((ThemeConfig) this.themeItems.get(position)).selected) {
            return;
        }

        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage(this.context.getString(R.string.applying_theme));
        this.progressDialog.show();

        int delayMillis = 100;
        // The apply task runs on this view's message queue after 100 ms, once the progress dialog
        // has been shown.
        postDelayed(new ThemeApplyTask(position, 2, this), (long) delayMillis);
    }

    public final void loadThemes() {
        if (this.themeItems != null) {
            this.themeItems.clear();
        } else {
            this.themeItems = new ArrayList();
        }

        if (this.positionByPackage == null) {
            this.positionByPackage = new HashMap();
        } else {
            this.positionByPackage.clear();
        }

        // Reports to analytics only on failure; a successful run returns before the event call.
        // Results gathered before a failure stay in the list.
        String errorPoint = "oom_initThemeData";
        try {
            PackageManager pm = this.context.getPackageManager();
            // The queries run in a fixed order, and that order decides which query's entry is kept
            // for a package found by more than one.
            List themeList = pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0);
            collectThemes(pm, themeList);

            themeList = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
            collectThemes(pm, themeList);

            themeList = pm.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0);
            collectThemes(pm, themeList);

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory("com.fede.launcher.THEME_ICONPACK");
            themeList = pm.queryIntentActivities(intent, 0);
            collectThemes(pm, themeList);

            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory("com.anddoes.launcher.THEME");
            themeList = pm.queryIntentActivities(intent, 0);
            collectThemes(pm, themeList);
            return;
        } catch (Exception e) {
            errorPoint = "ex_initThemeData";
        } catch (OutOfMemoryError e) {
            errorPoint = "oom_initThemeData";
        }
        Analytics.onEvent(this.context, "ThemeStore", errorPoint);
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The position is the grid position, which indexes themeItems directly. Option 0 is apply
        // and option 1 uninstall, and the listener receives both the position and the package.
        ThemeConfig theme = (ThemeConfig) this.themeItems.get(position);
        String packageName = theme.packageName;
        ArrayList options = new ArrayList();
        options.add(this.context.getString(R.string.theme_apply));
        options.add(this.context.getString(R.string.theme_uninstall));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context, R.style.Lib_M3_Light_Dialog);
        builder.setItems((CharSequence[]) options.toArray(new String[0]), new ThemeActionListener(this, position, packageName));
        builder.show();
    }
}
