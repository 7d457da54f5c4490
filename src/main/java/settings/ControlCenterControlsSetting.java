/*
 * Builds a settings screen in code with one check box per control center switch, and reads and
 * writes each switch directly in the default shared preferences. The isDark intent extra chooses a
 * black background with white text, or the reverse.
 */
package settings;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.model.s10.launcher.R;

public class ControlCenterControlsSetting extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean dark = getIntent().getBooleanExtra("isDark", false);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        // keys and titles are parallel arrays: title i labels key i, so both arrays must always
        // grow together.
        String[] keys = {"pref_control_center_enable", "pref_launcher_control_center_enable"};
        int[] titles = {R.string.pref_control_center_enable_title, R.string.pref_launcher_control_center_enable_title};
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            CheckBox box = new CheckBox(this);
            box.setText(titles[i]);
            box.setTextColor(dark ? Color.WHITE : Color.BLACK);
            // A key that has never been written counts as on, so both boxes start checked on first
            // run.
            box.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, true));
            // Each change is saved at once with apply, which writes in the background; the
            // captured key ties each listener to its own preference.
            box.setOnCheckedChangeListener((v, checked) ->
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, checked).apply());
            list.addView(box);
        }
        setContentView(list);
    }
}
