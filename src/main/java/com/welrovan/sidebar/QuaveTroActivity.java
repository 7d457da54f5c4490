/*
 * Screen for the eye protection overlay. It binds four SwitchView rows and two seek bars, restores
 * their state from preferences in onCreate, and writes each seek bar change straight back while
 * recoloring or re-dimming the overlay. All overlay calls go to one of two controllers, which
 * onCreate picks once by device checks and records in xiaomiMode. The other controller field stays
 * null, so every later call must branch on that flag. Each row gets this activity as its callback
 * and its own id as switchId. isWithinSchedule decides from the stored "H:M" start and end times
 * whether the timed schedule is active now.
 */
package com.welrovan.sidebar;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.sidebar.view.SwitchView;
import com.midelor.ToolbarActivity;
import com.model.s.launcher.PermissionDialogListener;
import com.model.s.launcher.setting.sub.PositiveButtonListener;
import com.model.s10.launcher.R;

import java.util.Calendar;

import quavetro.listeners.QuaveTroDismissListener;
import miui.MiuiHelper;
import overlay.FingerprintYesClickListener;
import overlay.SwitchCallback;
import overlay.XiaomiOverlayController;
import prefs.PreferenceHelper;
import settings.ProtectionSettings;

public class QuaveTroActivity extends ToolbarActivity implements SwitchCallback,
        SeekBar.OnSeekBarChangeListener {
    public static final int defaultValue = 0;

    /**
     * Set in onCreate; true means xiaomiController is the live controller and overlayController is
     * null, false the reverse.
     */
    public boolean xiaomiMode;
    public XiaomiOverlayController xiaomiController;
    public FingerprintYesClickListener overlayController;

    public SeekBar colorSeekBar;
    public SeekBar brightnessSeekBar;
    public SwitchView mainSwitch, timingSwitch;
    public SwitchView startTimeSwitch;
    public SwitchView endTimeSwitch;
    /**
     * Mirrors the main switch; onCreate loads it from the stored preference and SwitchView.onClick
     * updates it.
     */
    public boolean protectionEnabled = false;

    @Override
    public final int getToolbarBackgroundColor() {
        return getResources().getColor(R.color.eye_protection_bg_color);
    }

    @Override
    public final void setTitleIconColor(int color) {
        // The requested color is discarded, so title icons are always drawn white on this screen.
        color = Color.WHITE;
        super.setTitleIconColor(color);
    }

    /**
     * Shows the overlay through whichever controller xiaomiMode selected; the non-Xiaomi
     * controller gets forceShow set before showOverlay.
     */
    public final void applyProtection() {
        if (xiaomiMode) {
            xiaomiController.showOverlay();
        } else {
            overlayController.forceShow = true;
            overlayController.showOverlay();
        }
    }

    /**
     * Returns true when the current clock time lies in the stored schedule. A same-day window such
     * as 08:00 to 18:00 includes its start and excludes its end, so 12:00 is in and 18:00 is out.
     * When end is earlier than start the window wraps past midnight: with 22:00 to 06:00, 23:30 is
     * in and 12:00 is out. Equal start and end means no window at all. Each time must split on ":"
     * into two numeric parts, or parsing throws.
     */
    public final boolean isWithinSchedule() {
        final String start = ProtectionSettings.getStartTime(this);
        final String end = ProtectionSettings.getEndTime(this);
        final Calendar now = Calendar.getInstance();
        final int hour = now.get(Calendar.HOUR_OF_DAY);
        final int min = now.get(Calendar.MINUTE);

        String[] values = start.split(":");
        final int startHour = Integer.valueOf(values[0]);
        final int startMin = Integer.valueOf(values[1]);
        values = end.split(":");
        final int endHour = Integer.valueOf(values[0]);
        final int endMin = Integer.valueOf(values[1]);
        // Ordinary window with end after start: reject times before start or at or after end.
        if (isLaterTime(startHour, startMin, endHour, endMin)) {
            if (isLaterTime(hour, min, startHour, startMin)
                    || !isLaterTime(hour, min, endHour, endMin)) {
                return false;
            }
        } else if (startHour != endHour || startMin != endMin){
            if (isLaterTime(hour, min, startHour, startMin)
                    && !isLaterTime(hour, min, endHour, endMin)) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * True when (h, m) is strictly later than (hour, min); minutes are compared only when the
     * hours match. For example, (9, 30, 10, 0) gives true and (10, 0, 10, 0) gives false.
     */
    public static boolean isLaterTime(int hour, int min, int h, int m) {
        if (h > hour) {
            return true;
        } else return hour == h && m > min;
    }

    /**
     * SwitchView calls this when drawing over other apps is not allowed; PositiveButtonListener,
     * given this activity and the code 1, handles the button.
     */
    public final void showDrawOverAppDialog() {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.LibTheme_MD_Dialog);
        builder.setTitle(R.string.notice)
                .setMessage(R.string.request_draw_over_app)
                .setPositiveButton(R.string.got_it, new PositiveButtonListener(this, 1)).show();
    }

    public final void showXiaomiPermissionDialog() {
        // Prompt for Popup Window Permission on Xiaomi devices
        final boolean[] checked = { false };
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.LibTheme_MD_Dialog);
        builder.setTitle(R.string.notice)
                .setMessage(R.string.set_popup_window_perm_on_xiaomi_text)
                .setPositiveButton(R.string.got_it, new PermissionDialogListener(checked, 1, this))
                .setOnDismissListener(new QuaveTroDismissListener(this, checked));
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye_protection_mode);
        mainSwitch = (SwitchView) findViewById(R.id.eye_protection_switch);
        // Each row learns its own view id as switchId, which SwitchView.onClick uses to tell the
        // four rows apart.
        int id = mainSwitch.getId();
        mainSwitch.callback = this;
        mainSwitch.switchId = id;

        timingSwitch = (SwitchView) findViewById(R.id.eye_protection_timing_switch);
        id = timingSwitch.getId();
        timingSwitch.callback = this;
        timingSwitch.switchId = id;

        // Toggle Time
        startTimeSwitch = (SwitchView) findViewById(R.id.eye_turn_on_time);
        id = startTimeSwitch.getId();
        startTimeSwitch.callback = this;
        startTimeSwitch.switchId = id;
        endTimeSwitch = (SwitchView) findViewById(R.id.eye_end_time);
        id = endTimeSwitch.getId();
        endTimeSwitch.callback = this;
        endTimeSwitch.switchId = id;

        // Transparency SeekBar
        colorSeekBar = (SeekBar) findViewById(R.id.eye_protection_seekBar);
        colorSeekBar.setOnSeekBarChangeListener(this);

        // Brightness SeekBar
        brightnessSeekBar = (SeekBar) findViewById(R.id.eye_protection_brightness_seekBar);
        brightnessSeekBar.setOnSeekBarChangeListener(this);

        // Must run before the seek bars get their stored progress below, because setProgress can
        // fire onProgressChanged, which uses the controller chosen here. Only MIUI 8 below Android
        // 7.1 gets the Xiaomi controller.
        if (TextUtils.equals("Xiaomi", Build.BRAND)
                && MiuiHelper.getMiuiVersion() == 8
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            xiaomiController = XiaomiOverlayController.getInstance(this);
            overlayController = null;
            xiaomiMode = true;
        } else {
            xiaomiController = null;
            overlayController = FingerprintYesClickListener.getInstance(this);
            xiaomiMode = false;
        }

        // Hide the dividers under the timing and start-time rows; INVISIBLE keeps their space in
        // the layout.
        View divider = timingSwitch.divider;
        if (divider != null) {
            divider.setVisibility(View.INVISIBLE);
        }
        divider = startTimeSwitch.divider;
        if (divider != null) {
            divider.setVisibility(View.INVISIBLE);
        }

        String time;
        // Load protection color transparency
        int progress = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "pref_eye_protection_color", 64);
        // Stored alpha on a 0 to 255 scale becomes a percent: the default 64 gives round(25.1) =
        // 25.
        colorSeekBar.setProgress(Math.round(progress * 100 / 255f));

        // Load brightness progress
        float brightness = PreferenceManager.getDefaultSharedPreferences(this).getFloat(
                "pref_eye_protection_brightness", 0);
        // The stored dim amount is divided by the 0.009 step used in onProgressChanged, so 0.45
        // restores progress 50.
        brightnessSeekBar.setProgress(Math.round(brightness / 0.009F));

        // Set the switch
        boolean protectionMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                "pref_eye_protection", false);
        // setChecked only repaints the icon, so protectionEnabled is copied separately.
        mainSwitch.setChecked(protectionMode);
        protectionEnabled = protectionMode;
        // Time of settings
        protectionMode = ProtectionSettings.isTimingEnabled(this);
        timingSwitch.setChecked(protectionMode);

        // The start and end rows show the stored times as plain text.
        time = ProtectionSettings.getStartTime(this);
        startTimeSwitch.timeView.setText(time);
        time = ProtectionSettings.getEndTime(this);
        endTimeSwitch.timeView.setText(time);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is saved back on the 0 to 255 scale: 25 gives round(63.75) = 64, the same as
        // onCreate's default.
        if (seekBar == colorSeekBar) {
            // Save the color transparency
            int transparency = Math.round(progress / 100f * 255);
            PreferenceHelper.getInstance(this).putInt(transparency,
                    PreferenceHelper.getPrefsName(this), "pref_eye_protection_color");
            if (xiaomiMode) {
                // The overlay view is built on first use, so the color can be set even before the
                // overlay is shown.
                if (xiaomiController.overlayView == null) {
                    xiaomiController.createOverlayView();
                    xiaomiController.createLayoutParams();
                }
                // Both controllers get the transparency turned back into a truncated percent: 64 /
                // 2.55 gives 25.
                xiaomiController.overlayView.setBackgroundColor(
                        XiaomiOverlayController.toOverlayColor((int) (transparency / 2.55)));
            } else {
                // If any of the three parts is missing, initOverlay rebuilds them all.
                if (overlayController.overlayView == null
                        || overlayController.windowManager == null
                        || overlayController.layoutParams == null) {
                    overlayController.initOverlay();
                }
                overlayController.overlayView.setBackgroundColor(FingerprintYesClickListener
                        .toOverlayColor((int) (transparency / 2.55)));
            }
        } else if (seekBar == brightnessSeekBar) {
            // Dim grows by 0.009 per progress step; progress 50 gives 0.45.
            float dim = 0.009F * progress;
            // Save the background dim amount to preference
            PreferenceHelper.getInstance(this).putFloat(
                    PreferenceHelper.getPrefsName(this), "pref_eye_protection_brightness", dim);
            if (xiaomiMode) {
                // The dim is kept in layoutParams when they exist. It is pushed to the window
                // manager only while the overlay view exists and is showing, since
                // updateViewLayout needs an attached view.
                if (xiaomiController.layoutParams != null) {
                    xiaomiController.layoutParams.dimAmount = dim;
                    if (xiaomiController.overlayView != null
                            && xiaomiController.isShowing) {
                        xiaomiController.windowManager.updateViewLayout(xiaomiController.overlayView,
                                xiaomiController.layoutParams);
                    }
                }
            } else {
                if (overlayController.layoutParams != null) {
                    overlayController.layoutParams.dimAmount = dim;
                    if (overlayController.overlayView != null
                            && overlayController.isShowing) {
                        overlayController.windowManager.updateViewLayout(overlayController.overlayView,
                                overlayController.layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Nothing to do when a touch starts or ends: onProgressChanged saves and applies every change
     * as it happens.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final boolean isInProtectionTime() {
        // Same result as isWithinSchedule.
        return isWithinSchedule();
    }

    /**
     * Does nothing unless timing is enabled. Otherwise it shows the overlay inside the schedule
     * window and removes it outside.
     */
    public final void refreshSchedule() {
        if (!ProtectionSettings.isTimingEnabled(this)) return;
        if (isWithinSchedule()) {
            applyProtection();
        } else if (xiaomiMode) {
            xiaomiController.removeOverlay();
        } else {
            overlayController.removeOverlay();
        }
    }
}
