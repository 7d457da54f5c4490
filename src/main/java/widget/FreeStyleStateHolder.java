/*
 * Loads and saves which apps sit in which slots of a free-style widget, keyed by widget id in a
 * private preferences file. load parses the stored string into a shape bean and a list of app
 * entries; onAppsChosen merges a new selection into those slots, writes it back and rebinds the
 * widget views. The string is the shape name followed by ";position,component" pairs.
 */
package widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.view.View;

import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.model.s.widget.FreeStyleWrapView;

import java.util.ArrayList;

import decoration.GridSpacingDecoration;
import freestyle.widgets.AppSelectionCallback;
import freestyle.widgets.ShapeAppAdapter;

public class FreeStyleStateHolder implements AppSelectionCallback {
    public static FreeStyleStateHolder pendingInstance;
    public static View editingWidget;

    public int widgetId;
    public FreeStyleItemBean bean;
    public final ArrayList<FreeStyleAppInfo> apps = new ArrayList<>();
    public FreeStyleWrapView view;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("free_style_widget_pref", Context.MODE_PRIVATE);
    }

    public static FreeStyleStateHolder load(Context context, int widgetId) {
        FreeStyleStateHolder holder = new FreeStyleStateHolder();
        holder.widgetId = widgetId;
        // With nothing stored the widget gets shape "circle" and no apps; e.g.
        // "circle;0,a/.A;2,b/.B" yields apps in slots 0 and 2.
        String[] parts = prefs(context).getString("free_style_widget_" + widgetId, "circle").split(";");
        holder.bean = new FreeStyleItemBean(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            int comma = parts[i].indexOf(',');
            ComponentName cn = ComponentName.unflattenFromString(parts[i].substring(comma + 1));
            holder.apps.add(new FreeStyleAppInfo(new ComponentKey(cn, GridSpacingDecoration.from(Process.myUserHandle())),
                    Integer.parseInt(parts[i].substring(0, comma))));
        }
        return holder;
    }

    public void onAppsChosen(ArrayList<ComponentKey> keys) {
        ShapeAppAdapter adapter = view.adapter;
        ArrayList<FreeStyleAppInfo> chosen = new ArrayList<>();
        for (FreeStyleAppInfo app : apps) {
            // Removing kept apps from keys leaves only the new ones there, and the caller's list
            // is changed by this.
            if (keys.remove(app.componentKey)) chosen.add(app);
        }
        boolean[] used = new boolean[adapter.getItemCount()];
        for (FreeStyleAppInfo app : chosen) used[app.position] = true;
        // New apps start at the adapter's selected slot; when that slot is out of range or taken,
        // the first free slot from 0 is used. E.g. with four slots, a kept app in 1 and slot 2
        // selected, two new apps land in 2 and then 0.
        int next = adapter.getSelectedPosition();
        for (ComponentKey key : keys) {
            if (next < 0 || next >= used.length || used[next]) {
                next = 0;
                while (next < used.length && used[next]) next++;
            }
            // Once every slot is taken, the remaining new apps are dropped.
            if (next >= used.length) break;
            used[next] = true;
            chosen.add(new FreeStyleAppInfo(key, next));
        }
        StringBuilder sb = new StringBuilder(bean.getName());
        for (FreeStyleAppInfo app : chosen) {
            sb.append(';').append(app.position).append(',').append(app.componentKey.componentName.flattenToString());
        }
        // commit writes before returning, ahead of the rebinds.
        prefs(view.getContext()).edit().putString("free_style_widget_" + widgetId, sb.toString()).commit();
        view.bind();
        if (editingWidget != null && editingWidget.getParent() instanceof FreeStyleWrapView) {
            ((FreeStyleWrapView) editingWidget.getParent()).bind();
        }
    }
}
