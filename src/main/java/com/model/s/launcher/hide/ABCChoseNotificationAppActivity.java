/*
 * Lets the user tick apps in a list with one row per package. The choice comes in and goes out as
 * a string in which each package is followed by ';'. The result is saved only when back is
 * pressed. It is stored under the given key, together with a boolean whose key is the given key
 * without "_string", and that boolean is true when at least one app is ticked. If the
 * LauncherSetting screen is open, its matching checkbox is updated to the same value.
 */
package com.model.s.launcher.hide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;

import java.util.ArrayList;

public class ABCChoseNotificationAppActivity extends Activity {
    private final ArrayList<String> mPkgs = new ArrayList<>();
    private ListView mList;
    private String mKey;

    public static void startActivity(Context context, String pkgs, String key) {
        context.startActivity(new Intent(context, ABCChoseNotificationAppActivity.class)
                .putExtra("extra_pkgs", pkgs).putExtra("extra_key", key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKey = getIntent().getStringExtra("extra_key");
        String selected = String.valueOf(getIntent().getStringExtra("extra_pkgs"));
        ArrayList<String> labels = new ArrayList<>();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(this)
                .getActivityList(null, UserHandleCompat.myUserHandle())) {
            String pkg = info.getComponentName().getPackageName();
            // Keeps only the first activity of each package, so mPkgs and labels stay
            // index-aligned with one row per package.
            if (mPkgs.contains(pkg)) continue;
            mPkgs.add(pkg);
            labels.add(String.valueOf(info.getLabel()));
        }
        mList = new ListView(this);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // A package counts as chosen when the incoming string contains it followed by ';'.
        for (int i = 0; i < mPkgs.size(); i++) mList.setItemChecked(i, selected.contains(mPkgs.get(i) + ";"));
        setContentView(mList);
    }

    @Override
    public void onBackPressed() {
        StringBuilder pkgs = new StringBuilder();
        for (int i = 0; i < mPkgs.size(); i++) if (mList.isItemChecked(i)) pkgs.append(mPkgs.get(i)).append(';');
        // Example: key "pref_badge_string" gives the checkbox key "pref_badge", which is set true
        // when the saved string is non-empty.
        String boxKey = mKey.replace("_string", "");
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mKey, pkgs.toString())
                .putBoolean(boxKey, pkgs.length() > 0).apply();
        LauncherSetting setting = LauncherSetting.getInstance();
        // Updates the open settings screen only when that key names a CheckBoxPreference there.
        if (setting != null && setting.findPreference(boxKey) instanceof CheckBoxPreference) {
            ((CheckBoxPreference) setting.findPreference(boxKey)).setChecked(pkgs.length() > 0);
        }
        super.onBackPressed();
    }
}
