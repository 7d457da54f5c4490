/*
 * Single-choice list of search bar styles; tapping one saves its position, reports RESULT_OK and
 * closes.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

public class SearchStyleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.search_bar_style_entries)));
        // The current style from SettingData is used as the row index to check.
        list.setItemChecked(SettingData.getSearchBarBg(this), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Stored as a string, so the third row saves "2" under pref_search_bar_background.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("pref_search_bar_background", String.valueOf(position)).apply();
            // Leaving with back gives the default canceled result instead, so callers can tell a
            // pick from a cancel.
            setResult(RESULT_OK);
            finish();
        });
        setContentView(list);
    }
}
