/*
 * Lists the launchable activities for the current user by label and returns the one tapped to the
 * caller of showAppChooserAcivity, which must match its request code. The result carries the
 * ComponentName in extra_component under RESULT_OK; leaving without a tap gives the default
 * canceled result.
 */
package com.model.s.launcher.gesture;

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

public class AppChooserActivity extends Activity {

    public static void showAppChooserAcivity(Activity activity, String title, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AppChooserActivity.class)
                .putExtra("extra_activity_title", title), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("extra_activity_title"));
        // The two lists are filled in the same order, so a list position gives both the label and
        // its component.
        ArrayList<ComponentName> apps = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(this)
                .getActivityList(null, UserHandleCompat.myUserHandle())) {
            apps.add(info.getComponentName());
            labels.add(String.valueOf(info.getLabel()));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // The lambda reads apps by the tapped position, which matches the label shown there.
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("extra_component", apps.get(position)));
            finish();
        });
        setContentView(list);
    }
}
