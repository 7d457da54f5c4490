/*
 * A settings row that flips its toggle icon or, in time mode, opens a time picker, and feeds each
 * click into QuaveTroActivity's state. onClick tells the rows apart by switchId, which the
 * activity sets together with callback; until callback is set, clicks do nothing. Before it
 * enables protection, enables the schedule or edits a time, it checks the Xiaomi popup window
 * permission and then the draw-over-apps permission, and shows the activity's dialog for whichever
 * is missing. A successful toggle writes preferences and shows or removes the overlay. A main or
 * timing toggle blocked by a missing permission is turned back off.
 */
package com.welrovan.sidebar.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.sidebar.QuaveTroActivity;
import com.model.s10.launcher.R;

import java.util.Calendar;

import quavetro.listeners.EndTimeSetListener;
import quavetro.listeners.StartTimeSetListener;
import miui.MiuiHelper;

import overlay.SwitchCallback;

import settings.ProtectionSettings;

import prefs.PreferenceHelper;

import util.WindowUtils;

/**
 * Clickable row that acts either as a toggle or as a time display. The showTime attribute picks
 * the mode; each mode hides the other's widget. Clicks are routed by switchId, and the callback
 * must be an QuaveTroActivity.
 */
public class SwitchView extends FrameLayout implements View.OnClickListener {
    /**
     * Found by id in the inflated layout; the activity hides it on some rows after checking it for
     * null.
     */
    public final View divider;
    public final TextView titleView;
    public final ImageView switchIcon;
    public final RelativeLayout timeLayout;
    public final TextView timeView;
    /**
     * Must be a QuaveTroActivity, because onClick casts it; while null, the row ignores clicks.
     */
    public SwitchCallback callback;
    /**
     * Compared with the row view ids in onClick; the activity sets it to this view's own id.
     */
    public int switchId;
    /**
     * On time rows it still flips with each click, but nothing is drawn for it.
     */
    public boolean checked;
    /**
     * Click gate kept apart from the View enabled state; set through setEnabledState.
     */
    public boolean switchEnabled;
    public boolean showTime;
    public String title;

    public SwitchView(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        showTime = false;
        checked = false;
        switchEnabled = true;
        // Attributes are read before inflation because title is applied to the inflated title view
        // below.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.welrovan.sidebar.R.styleable.SwitchView);
        final int N = ta.getIndexCount();
        for (int i = 0; i < N; i++) {
            int index = ta.getIndex(i);
            // Index 0 reads the showTime flag and index 1 the title text; other attributes are
            // ignored. Without them the row is a toggle with a null title.
            switch (index) {
                case 0:
                    this.showTime = ta.getBoolean(i, false);
                    break;
                case 1:
                    this.title = ta.getString(i);
                    break;
                default:
                    break;
            }
        }
        // A TypedArray must be recycled once it has been read.
        ta.recycle();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflated without attaching, so the root can be added explicitly with addView at the end.
        View view = inflater.inflate(R.layout.switch_view, this, false);
        RelativeLayout l = (RelativeLayout) view.findViewById(R.id.eye_content);
        // Clicks land on the inner content layout, so disabling this frame alone does not stop
        // them; onClick checks switchEnabled for that reason.
        l.setOnClickListener(this);
        divider = view.findViewById(R.id.eye_protection_divider);

        TextView t = (TextView) view.findViewById(R.id.eye_title);
        this.titleView = t;
        t.setText(this.title);
        ImageView iv = (ImageView) view.findViewById(R.id.eye_switch);
        this.switchIcon = iv;
        RelativeLayout ll = (RelativeLayout) view.findViewById(R.id.eye_time);
        this.timeLayout = ll;
        this.timeView = (TextView) view.findViewById(R.id.time);
        // Only one of the icon and the time block stays visible, chosen by showTime.
        if (this.showTime) {
            this.switchIcon.setVisibility(View.GONE);
        } else {
            this.timeLayout.setVisibility(View.GONE);
        }
        addView(view);
    }

    /**
     * Only updates the flag and the icon; unlike a click, it does not notify the activity or touch
     * preferences.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;

        Drawable toggleBg;
        if (this.checked) {
            toggleBg = getResources().getDrawable(R.drawable.switch_press);
        } else {
            toggleBg = getResources().getDrawable(R.drawable.switch_normal);
        }
        this.switchIcon.setBackgroundDrawable(toggleBg);
    }

    /**
     * Grays or darkens the title and sets both the View enabled state and the switchEnabled flag
     * that onClick checks.
     */
    public final void setEnabledState(boolean enabled) {
        int color;
        if (enabled) {
            color = getResources().getColor(R.color.switch_title_dark_color);
        } else {
            color = getResources().getColor(R.color.switch_title_gray_color);
        }
        this.titleView.setTextColor(color);
        this.setEnabled(enabled);
        this.switchEnabled = enabled;
    }

    @Override
    public final void onClick(View v) {
        // The flag flips before any permission check; if a dialog is shown instead, the main and
        // timing rows are reset to off at the end.
        if (this.callback != null && switchEnabled) {
            this.checked = !this.checked;
            Drawable toggleBg;
            if (!this.showTime) {
                if (this.checked) {
                    toggleBg = getResources().getDrawable(R.drawable.switch_press);
                } else {
                    toggleBg = getResources().getDrawable(R.drawable.switch_normal);
                }
                this.switchIcon.setBackgroundDrawable(toggleBg);
            }
            // Throws ClassCastException if the callback is any other SwitchCallback.
            QuaveTroActivity activity = (QuaveTroActivity) this.callback;
            // Switch to turn back off when a permission is still missing
            SwitchView switchToReset;
            if (this.switchId == R.id.eye_protection_switch) {
                // This row is the main switch, so this reads the flag just flipped above.
                activity.protectionEnabled = activity.mainSwitch.checked;
                // The popup window check covers MIUI above 8 or any device flagged as needing
                // overlay permission, whatever xiaomiMode the activity chose.
                if (activity.protectionEnabled
                        && TextUtils.equals("Xiaomi", Build.BRAND)
                        && (MiuiHelper.getMiuiVersion() > 8
                        || MiuiHelper.requiresOverlayPermission)
                        && !MiuiHelper.hasPopupWindowPermission(activity)) {
                    // Prompt for Popup Window Permission on Xiaomi devices
                    activity.showXiaomiPermissionDialog();
                } else if (!activity.protectionEnabled
                        || !MiuiHelper.requiresOverlayPermission
                        || WindowUtils.canDrawOverlays(activity)) {
                    // Reached when turning off, or when overlay permission is not needed or
                    // already granted. The state is saved, and the desktop color layer preference
                    // is set to 0 in both directions.
                    ProtectionSettings.setQuaveTroEnabled(activity, activity.protectionEnabled);
                    PreferenceHelper.getInstance(activity).putInt(0,
                            PreferenceHelper.getPrefsName(activity),
                            "pref_desktop_color_layer");
                    if (activity.protectionEnabled) {
                        // Apply overlay color
                        if (activity.xiaomiMode) {
                            // Enabling shows the overlay at once and returns without checking the
                            // schedule; the non-Xiaomi controller uses startOverlay here rather
                            // than the forced show in applyProtection.
                            activity.xiaomiController.showOverlay();
                            return;
                        }
                        activity.overlayController.startOverlay();
                        return;
                    }
                    // Remove protection mode
                    if (activity.xiaomiMode) {
                        activity.xiaomiController.removeOverlay();
                    } else {
                        activity.overlayController.removeOverlay();
                    }
                    // Turning off inside an active schedule stores today's day of month under the
                    // regular tag (15 on the 15th) and shows a toast about the next available
                    // time.
                    if (ProtectionSettings.isTimingEnabled(activity)
                            && activity.isWithinSchedule()) {
                        final int tag = Calendar.getInstance().get(Calendar.DATE);
                        // Store the current day of month as the regular tag
                        PreferenceHelper.getInstance(activity).putInt(tag,
                                PreferenceHelper.getPrefsName(activity),
                                "pref_eye_protection_mode_regular_tag");
                        Toast.makeText(activity, "Eye protection mode will turn on at the next available time.",
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                } else {
                    // Overlay permission is missing: show the explanation, then fall through and
                    // reset the main switch below.
                    activity.showDrawOverAppDialog();
                }
                // Both dialog branches end here, so the main row shows off again.
                switchToReset = activity.mainSwitch;
            } else if (this.switchId == R.id.eye_protection_timing_switch) {
                // This row is the timing switch, so this is the state just flipped above.
                boolean protectionTimingMode = activity.timingSwitch.checked;
                if (protectionTimingMode
                        && TextUtils.equals("Xiaomi", Build.BRAND)
                        && (MiuiHelper.getMiuiVersion() > 8
                        || MiuiHelper.requiresOverlayPermission)
                        && !MiuiHelper.hasPopupWindowPermission(activity)) {
                    // Prompt for Popup Window Permission on Xiaomi devices
                    activity.showXiaomiPermissionDialog();
                } else if (!protectionTimingMode
                        || !MiuiHelper.requiresOverlayPermission
                        || WindowUtils.canDrawOverlays(activity)) {
                    // Saved with commit, which writes synchronously, before any overlay change.
                    PreferenceManager.getDefaultSharedPreferences(activity)
                            .edit()
                            .putBoolean("pref_protection_timing", protectionTimingMode)
                            .commit();
                    // Turning the schedule on shows the overlay at once. The main row is ticked
                    // only when now is inside the window, and that tick is visual only, leaving
                    // protectionEnabled and its preference unchanged.
                    if (protectionTimingMode) {
                        activity.applyProtection();
                    }
                    if (protectionTimingMode && activity.isWithinSchedule()) {
                        // Activate mode switch
                        activity.mainSwitch.setChecked(true);
                    }
                    return;
                } else {
                    activity.showDrawOverAppDialog();
                }
                switchToReset = activity.timingSwitch;
            } else {
                // Time rows have no toggle to reset, so every path below returns.
                String[] time;
                int hour, min;
                if (this.switchId == R.id.eye_turn_on_time) {
                    if (TextUtils.equals("Xiaomi", Build.BRAND)
                            && (MiuiHelper.getMiuiVersion() > 8
                            || MiuiHelper.requiresOverlayPermission)
                            && !MiuiHelper.hasPopupWindowPermission(activity)) {
                        // Prompt for Popup Window Permission on Xiaomi devices
                        activity.showXiaomiPermissionDialog();
                        return;
                    }
                    if (!MiuiHelper.requiresOverlayPermission
                            || WindowUtils.canDrawOverlays(activity)) {
                        // The stored time is parsed the same way as in isWithinSchedule and seeds
                        // a 24-hour picker; StartTimeSetListener receives the chosen time.
                        time = ProtectionSettings.getStartTime(activity).split(":");
                        hour = Integer.valueOf(time[0]);
                        min = Integer.valueOf(time[1]);
                        final TimePickerDialog tp = new TimePickerDialog(activity,
                                new StartTimeSetListener(activity), hour, min, true);
                        tp.show();
                        return;
                    }
                } else {
                    // Any id other than the four rows is ignored.
                    if (this.switchId != R.id.eye_end_time) {
                        return;
                    }
                    if (TextUtils.equals("Xiaomi", Build.BRAND)
                            && (MiuiHelper.getMiuiVersion() > 8
                            || MiuiHelper.requiresOverlayPermission)
                            && !MiuiHelper.hasPopupWindowPermission(activity)) {
                        // Prompt for Popup Window Permission on Xiaomi devices
                        activity.showXiaomiPermissionDialog();
                        return;
                    }
                    if (!MiuiHelper.requiresOverlayPermission
                            || WindowUtils.canDrawOverlays(activity)) {
                        // Same parsing as the start row, seeding the picker handled by
                        // EndTimeSetListener.
                        time = ProtectionSettings.getEndTime(activity).split(":");
                        hour = Integer.valueOf(time[0]);
                        min = Integer.valueOf(time[1]);
                        final TimePickerDialog tp = new TimePickerDialog(activity,
                                new EndTimeSetListener(activity), hour, min, true);
                        tp.show();
                        return;
                    }
                }
                // Overlay permission is not granted
                activity.showDrawOverAppDialog();
                return;
            }
            // Only the main and timing branches get here, after they have shown one of the
            // permission dialogs.
            switchToReset.setChecked(false);
        }
    }
}
