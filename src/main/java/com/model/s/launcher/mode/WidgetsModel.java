/*
 * Builds the map of addable widgets, grouped per package. updateAndClone clears and refills the
 * map from the installed providers, estimating each one's cell span. It then appends the
 * launcher's own widget types under its package and returns a copy. filterSpanXY drops whatever
 * exceeds a given span and changes the map in place, so it suits such a copy. Copies share the
 * PackageItemInfo and WidgetItem objects but get their own lists.
 */
package com.model.s.launcher.mode;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The widgets that can be added, grouped by package. */
public class WidgetsModel {
    /**
     * Keys are compared by identity, so updateAndClone keeps one PackageItemInfo per package name
     * in a local map.
     */
    public final HashMap<PackageItemInfo, ArrayList<WidgetItem>> mWidgetsList = new HashMap<>();

    public boolean isEmpty() {
        return mWidgetsList.isEmpty();
    }

    @Override
    public WidgetsModel clone() {
        WidgetsModel copy = new WidgetsModel();
        for (Map.Entry<PackageItemInfo, ArrayList<WidgetItem>> e : mWidgetsList.entrySet()) {
            copy.mWidgetsList.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    /**
     * synchronized serializes concurrent calls of this method; clone, isEmpty and filterSpanXY
     * take no lock.
     */
    public synchronized WidgetsModel updateAndClone(Context context) {
        mWidgetsList.clear();
        PackageManager pm = context.getPackageManager();
        HashMap<String, PackageItemInfo> packages = new HashMap<>();
        // One cell is taken as 74 dp converted to pixels, for example 148 px at density 2.
        float cell = 74 * context.getResources().getDisplayMetrics().density;
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(context).getInstalledProviders()) {
            String pkg = info.provider.getPackageName();
            PackageItemInfo item = packages.get(pkg);
            if (item == null) {
                // If the app label cannot be found, the package name is used as the title.
                CharSequence title = pkg;
                try {
                    title = pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                item = new PackageItemInfo(pkg, title);
                packages.put(pkg, item);
                mWidgetsList.put(item, new ArrayList<>());
            }
            // Spans round up and are at least 1. For example, a minWidth of 250 px over a 148 px
            // cell is 1.69, which gives 2 cells, and a minWidth of 0 still gives 1.
            int spanX = Math.max(1, (int) Math.ceil(info.minWidth / cell));
            int spanY = Math.max(1, (int) Math.ceil(info.minHeight / cell));
            mWidgetsList.get(item).add(new WidgetItem(info, null, info.loadLabel(pm), spanX, spanY));
        }
        // The launcher's own widgets join its existing group when it already provides system
        // widgets; otherwise they get a new group.
        PackageItemInfo own = packages.get(context.getPackageName());
        if (own == null) {
            own = new PackageItemInfo(context.getPackageName(), context.getApplicationInfo().loadLabel(pm));
            mWidgetsList.put(own, new ArrayList<>());
        }
        ArrayList<WidgetItem> ownItems = mWidgetsList.get(own);
        for (com.model.s.launcher.LauncherKKWidgetHost.WidgetType type : new com.model.s.launcher.LauncherKKWidgetHost().getWidgetTypes()) {
            com.model.s.launcher.LauncherAppWidgetInfo info = new com.model.s.launcher.LauncherAppWidgetInfo(type.type);
            info.spanX = type.spanX;
            info.spanY = type.spanY;
            ownItems.add(new WidgetItem(null, info, context.getString(type.titleRes), type.spanX, type.spanY));
        }
        return clone();
    }

    public void filterSpanXY(int spanX, int spanY) {
        Iterator<Map.Entry<PackageItemInfo, ArrayList<WidgetItem>>> it = mWidgetsList.entrySet().iterator();
        while (it.hasNext()) {
            ArrayList<WidgetItem> items = it.next().getValue();
            items.removeIf(w -> w.spanX > spanX || w.spanY > spanY);
            // A package left with no widgets is removed, so the map only holds non-empty lists.
            if (items.isEmpty()) it.remove();
        }
    }
}
