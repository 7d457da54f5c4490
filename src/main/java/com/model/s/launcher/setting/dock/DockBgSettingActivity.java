package com.model.s.launcher.setting.dock;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.model.s10.launcher.R;

public class DockBgSettingActivity extends Activity {
    public static int sState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pref_dock_bg_title);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.pref_dock_bg_entries)));
        sState = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_dock_bg", 0);
        list.setItemChecked(sState, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            sState = position;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("pref_dock_bg", position).apply();
            finish();
        });
        setContentView(list);
    }
}
