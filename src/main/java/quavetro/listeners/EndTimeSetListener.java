/*
 * Handles the end-time picker of the eye-protection screen. It formats the chosen time, shows it
 * on the end-time switch, stores it under pref_protection_end_time and re-evaluates the schedule.
 */
package quavetro.listeners;

import android.app.TimePickerDialog;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.welrovan.sidebar.QuaveTroActivity;
import com.model.s10.launcher.R;

public final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final QuaveTroActivity activity;

    public EndTimeSetListener(QuaveTroActivity quaveTroActivity) {
        this.activity = quaveTroActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int min) {
        String t;
        // Minutes 0 to 9 are padded by hand, so 7 and 5 give "7:05". Other minutes go through the
        // eye_protection_end_time format string with the hour and minute.
        if (min < 0 || min > 9) {
            t = String.format(this.activity.getResources().getString(R.string.eye_protection_end_time), new Object[]{Integer.valueOf(hour), Integer.valueOf(min)});
        } else {
            t = hour + ":0" + min;
        }
        this.activity.endTimeSwitch.timeView.setText(t);
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putString("pref_protection_end_time", t).commit();
        this.activity.refreshSchedule();
        // If isInProtectionTime reports true and timing is on, the main switch is turned on.
        if (this.activity.isInProtectionTime() && this.activity.timingSwitch.checked) {
            this.activity.mainSwitch.setChecked(true);
        }
    }
}
