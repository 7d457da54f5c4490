/*
 * Runnable whose kind picks one UI update on target. Kind 4 marks a billing manager connected.
 * Kind 17 ticks a clock's second hand and reschedules itself. Kinds 14 and 15 refresh the text of
 * two digital clock widgets. Kind 18 starts a wallpaper-set task. target must be the type that the
 * kind casts to, and any other kind does nothing.
 */
package billingtasks;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.clock.widget.ClockWidgetIos;
import app.dialog.BillingManager;

public final class BillingSetupTask implements Runnable {
    public final Object target;
    public final int kind;

    public BillingSetupTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((BillingManager) target).connected = true;
        } else if (kind == 17) {
            ClockWidgetIos widget = (ClockWidgetIos) target;
            // Each second is 6 degrees of the dial, so second 15 turns the hand to 90 degrees.
            widget.secondView.setRotation(Calendar.getInstance().get(Calendar.SECOND) * 6f);
            // Removing this runnable first keeps at most one pending tick, even if run is posted
            // again from elsewhere.
            widget.removeCallbacks(this);
            // Waits until the next whole second. At a time ending in 350 ms it waits 650 ms, so
            // ticks stay aligned with the clock.
            widget.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        } else if (kind == 14) {
            app.widget.DigitalClock4x4Widget widget = (app.widget.DigitalClock4x4Widget) target;
            Date now = new Date();
            // Follows the system 24-hour setting. At 1 pm, "HH" gives 13 and "hh" gives 01.
            widget.hourText.setText(format(DateFormat.is24HourFormat(widget.getContext()) ? "HH" : "hh", now));
            widget.minuteText.setText(format("mm", now));
            widget.weekText.setText(format("EEEE", now));
            widget.monthText.setText(format("MMM d", now));
        } else if (kind == 15) {
            app.widget.DigitalClockWidget2 widget = (app.widget.DigitalClockWidget2) target;
            Date now = new Date();
            widget.timeView.setText(format(DateFormat.is24HourFormat(widget.getContext()) ? "HH:mm" : "h:mm", now));
            widget.dateView.setText(format("EEE, MMM d", now));
        } else if (kind == 18) {
            com.welrovan.theme.store.WallpaperSetActivity activity = ((app.theme.wallpaper.WallpaperSetClickListener) ((app.theme.wallpaper.ClickAdCallback) target).listener).activity;
            new app.theme.wallpaper.SetWallpaperTask(activity, activity.getApplicationContext(), 3).execute();
        }
    }

    /**
     * Builds a fresh SimpleDateFormat in the default locale on each call. Day and month names
     * therefore follow the user's language, and no formatter instance is shared between calls.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
