/*
 * Callers use one of two static starters: a ComponentName list with a filter string, or a JSON
 * list of apps. The request code also travels as "extra_mode" and later picks the result format.
 * setContentView triggers onContentChanged, which wires the click listener and the OK footer.
 * mSelectApps follows the ticks alongside the ListView's checked state, and onBackPressed turns
 * the ticks into the result.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s.launcher.hideapps.App;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;
import com.google.gson.Gson;

import java.util.ArrayList;

/** Lists the launchable apps (less the filtered packages) to tick, the ones already chosen ticked; back returns the ticked ones. */
public class ABCChoseAppsActivity extends Activity {
    /**
     * Filled in the same loop as the adapter's labels, so row i is always mApps.get(i).
     */
    private final ArrayList<ComponentName> mApps = new ArrayList<>();
    private ListView mList;

    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected,
            String filterPkgs, String title, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ABCChoseAppsActivity.class)
                .putParcelableArrayListExtra("extra_selected_apps", selected)
                .putExtra("extra_filter_pkgs", filterPkgs).putExtra("extra_activity_title", title)
                .putExtra("extra_mode", requestCode), requestCode);
    }

    public static void startActivityForJsonResult(Activity activity, String json, String title, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ABCChoseAppsActivity.class)
                .putExtra("extra_selected_json", json).putExtra("extra_activity_title", title)
                .putExtra("extra_mode", requestCode), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("extra_activity_title"));
        // String.valueOf keeps filter non-null when the extra is missing, so contains below is
        // never called on null.
        String filter = String.valueOf(getIntent().getStringExtra("extra_filter_pkgs"));
        ArrayList<String> labels = new ArrayList<>();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(this)
                .getActivityList(null, UserHandleCompat.myUserHandle())) {
            // The filter is a ';'-terminated package list: with "com.a;com.b;", an app from com.b
            // is skipped because "com.b;" occurs in the string.
            if (filter.contains(info.getComponentName().getPackageName() + ";")) continue;
            mApps.add(info.getComponentName());
            labels.add(String.valueOf(info.getLabel()));
        }
        // Created before setContentView because onContentChanged, which runs during that call,
        // uses mList.
        mList = new ListView(this);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        setContentView(mList);
        ArrayList<ComponentName> selected = getIntent().getParcelableArrayListExtra("extra_selected_apps");
        if (selected == null) selected = new ArrayList<>();
        // Apps named in the JSON extra join the preselected ComponentNames, so both start modes
        // tick rows through the same loop.
        for (App app : SettingData.parseApps(getIntent().getStringExtra("extra_selected_json"))) selected.add(app.getComponentName());
        for (int i = 0; i < mApps.size(); i++) {
            if (!selected.contains(mApps.get(i))) continue;
            mList.setItemChecked(i, true);
            mSelectApps.add(mApps.get(i));
        }
    }

    @Override
    public void onBackPressed() {
        ArrayList<ComponentName> picked = new ArrayList<>();
        // picked comes from the ListView's checked state. The setResult below is a default that
        // later branches may replace, since the last setResult before finishing wins.
        for (int i = 0; i < mApps.size(); i++) if (mList.isItemChecked(i)) picked.add(mApps.get(i));
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_selected", picked));
        // Example: mode 34 with one app ticked and no JSON extra skips the first two branches and
        // reaches the third, which returns RESULT_CANCELED. Two ticked apps give RESULT_OK.
        if (!picked.isEmpty() && getIntent().hasExtra("extra_selected_json")) returnAppsJsonString();
        else if (!picked.isEmpty() && getMode(this) == 68) returnAppsStr();
        else if (getMode(this) == 34 || getMode(this) == 36) setResult(picked.size() < 2 ? RESULT_CANCELED : RESULT_OK, new Intent().putParcelableArrayListExtra("intent_key_apps", picked));
        super.onBackPressed();
    }

    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected, String title) {
        // Shorthand with an empty filter and mode 34, so the result comes back OK only when at
        // least two apps are ticked.
        startActivityForComponentNameResult(activity, selected, "", title, 34);
    }

    public ArrayList<ComponentName> mSelectApps = new ArrayList<>();

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // ListView toggles the row's checked state before calling this listener, so isItemChecked
        // already shows the new state.
        mList.setOnItemClickListener((parent, view, position, id) -> {
            if (mList.isItemChecked(position)) mSelectApps.add(mApps.get(position));
            else mSelectApps.remove(mApps.get(position));
        });
        Button ok = new Button(this);
        ok.setId(R.id.chose_apps_ok);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new SharedClickListener(this, 1));
        mList.addFooterView(ok);
    }

    public static int getMode(ABCChoseAppsActivity activity) {
        // Returns the request code the starter stored, or 0 when the activity was started without
        // one.
        return activity.getIntent().getIntExtra("extra_mode", 0);
    }

    public void returnAppsJsonString() {
        ArrayList<App> apps = new ArrayList<>();
        for (ComponentName cn : mSelectApps) {
            App app = new App();
            // Only the flattened component name is set on each App before Gson serializes the
            // list.
            app.setComponentName(cn.flattenToString());
            apps.add(app);
        }
        setResult(RESULT_OK, new Intent().putExtra("intent_key_apps", new Gson().toJson(apps)));
    }

    public void returnAppsStr() {
        StringBuilder apps = new StringBuilder();
        // Each name is followed by ';', so two apps give "pkg/.A;pkg/.B;", the same shape the
        // filter string uses.
        for (ComponentName cn : mSelectApps) apps.append(cn.flattenToString()).append(';');
        setResult(RESULT_OK, new Intent().putExtra("intent_key_apps", apps.toString()));
    }
}
