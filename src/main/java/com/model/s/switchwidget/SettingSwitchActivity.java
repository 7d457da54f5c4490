/*
 * Lists a fixed set of switch objects as rows of icon and title, and toggles one when its row is
 * tapped. Each switch is bound to its row's icon on creation and unbound in onDestroy, which is
 * why the list is kept in a field.
 */
package com.model.s.switchwidget;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.switches.AirplaneRotationSwitch;
import app.switches.AutoSyncSwitch;
import app.switches.BrightnessToggle;
import app.switches.ThemeIconHolder;
import app.switches.VibrateToggle;
import switchbase.PermissionHost;

public class SettingSwitchActivity extends Activity {
    private final ArrayList<PermissionHost> switches = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // The same class built with 0 and with 1 gives two separate rows.
        switches.add(new AirplaneRotationSwitch(this, 0));
        switches.add(new AirplaneRotationSwitch(this, 1));
        switches.add(new VibrateToggle(this, 1));
        switches.add(new BrightnessToggle(this, 0));
        switches.add(new AutoSyncSwitch(this));
        switches.add(new ThemeIconHolder(this, 0));
        switches.add(new ThemeIconHolder(this, 1));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (PermissionHost toggle : switches) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(this);
            // Binding hands the icon to the switch before the row is shown.
            toggle.bind(icon);
            TextView title = new TextView(this);
            title.setText(toggle.getTitle());
            title.setPadding(pad, 0, 0, 0);
            // Icons are three times the padding, 36dp; at density 2 that is 72px square.
            row.addView(icon, new LinearLayout.LayoutParams(pad * 3, pad * 3));
            row.addView(title);
            // Each row's listener captures its own switch.
            row.setOnClickListener(v -> toggle.toggle());
            list.addView(row);
        }
        setContentView(list);
    }

    @Override
    protected void onDestroy() {
        // Each switch bound in onCreate is unbound here before the activity goes.
        for (PermissionHost toggle : switches) toggle.unbind();
        super.onDestroy();
    }
}
