package com.model.s.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;

import java.util.ArrayList;

/** Lists the launchable apps (less the filtered packages) to tick; back returns the ticked ones. */
public class ABCChoseAppsActivity extends Activity {
    private final ArrayList<ComponentName> mApps = new ArrayList<>();
    private ListView mList;

    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected,
            String filterPkgs, String title, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ABCChoseAppsActivity.class)
                .putParcelableArrayListExtra("extra_selected_apps", selected)
                .putExtra("extra_filter_pkgs", filterPkgs).putExtra("extra_activity_title", title), requestCode);
    }

    public static void startActivityForJsonResult(Activity activity, String json, String title, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ABCChoseAppsActivity.class)
                .putExtra("extra_selected_json", json).putExtra("extra_activity_title", title), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("extra_activity_title"));
        String filter = String.valueOf(getIntent().getStringExtra("extra_filter_pkgs"));
        ArrayList<String> labels = new ArrayList<>();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(this)
                .getActivityList(null, UserHandleCompat.myUserHandle())) {
            if (filter.contains(info.getComponentName().getPackageName() + ";")) continue;
            mApps.add(info.getComponentName());
            labels.add(String.valueOf(info.getLabel()));
        }
        mList = new ListView(this);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        setContentView(mList);
    }

    @Override
    public void onBackPressed() {
        ArrayList<ComponentName> picked = new ArrayList<>();
        for (int i = 0; i < mApps.size(); i++) if (mList.isItemChecked(i)) picked.add(mApps.get(i));
        setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_selected", picked));
        super.onBackPressed();
    }

    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected, String title) {
        startActivityForComponentNameResult(activity, selected, "", title, 34);
    }
}
