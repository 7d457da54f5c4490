/*
 * Builds a list and a checkbox in code, with the list sized to its content above the checkbox. The
 * list shows only the titles, in the order given. Click handling is supplied by the caller, which
 * reads the checkbox afterwards through isSetDefault.
 */
package com.model.s.launcher.dialog;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.model.s.launcher.AppInfo;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/** The apps that can answer a desktop icon, with a box to keep the one picked as the icon's app. */
public class ChooseAppsLayout extends LinearLayout {
    private final CheckBox mSetDefault;
    private final ListView mList;

    public ChooseAppsLayout(Context context, ArrayList<AppInfo> apps) {
        super(context);
        setOrientation(VERTICAL);
        // White at alpha 0xF2, which is about 95% opaque.
        setBackgroundColor(0xF2FFFFFF);
        mList = new ListView(context);
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (AppInfo app : apps) titles.add(app.title);
        mList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        mSetDefault = new CheckBox(context);
        mSetDefault.setText(R.string.choose_apps_set_default);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mSetDefault);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Click positions match indexes in the apps list given to the constructor, because the
        // titles were added in that same order.
        mList.setOnItemClickListener(listener);
    }

    public boolean isSetDefault() {
        // Read when the caller needs it; nothing here reacts to the box being ticked.
        return mSetDefault.isChecked();
    }
}
