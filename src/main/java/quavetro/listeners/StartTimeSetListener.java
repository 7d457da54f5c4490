/*
 * Handles the start-time picker of the eye-protection screen. It formats the chosen time, shows it
 * on the start-time switch, commits it under pref_protection_start_time and re-evaluates the
 * schedule.
 */
package quavetro.listeners;

import android.app.TimePickerDialog;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.welrovan.sidebar.QuaveTroActivity;
import com.model.s10.launcher.R;

public final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final QuaveTroActivity activity;

    public StartTimeSetListener(QuaveTroActivity quaveTroActivity) {
        this.activity = quaveTroActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int min) {
        String t;
        // Minutes 0 to 9 are padded by hand, so 21 and 0 give "21:00". Other minutes use the
        // eye_protection_start_time format string.
        if (min < 0 || min > 9) {
            t = String.format(this.activity.getResources().getString(R.string.eye_protection_start_time), new Object[]{Integer.valueOf(hour), Integer.valueOf(min)});
        } else {
            t = hour + ":0" + min;
        }
        this.activity.startTimeSwitch.timeView.setText(t);
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putString("pref_protection_start_time", t).commit();
        this.activity.refreshSchedule();
        // If isInProtectionTime reports true and timing is on, the main switch is turned on right
        // away.
        if (this.activity.isInProtectionTime() && this.activity.timingSwitch.checked) {
            this.activity.mainSwitch.setChecked(true);
        }
    }
}
