/*
 * Reacts to one of two on/off switches, chosen by type, and casts the untyped presenter to the
 * matching host. Type 0 toggles the light effect on RGBLightSettingActivity and its preview. Any
 * other type toggles the eye-protection filter on ControlCenterPanel. Turning it on first passes
 * brand-specific and general overlay-permission checks, and each check can show a dialog, turn the
 * switch back off and stop. Once allowed, the choice is saved, a running schedule is noted, and
 * the overlay or layer filter is shown or hidden.
 */
package app.lighteffect.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.model.s.launcher.DialogDismissListener;
import com.model.s.launcher.IconDialogClickListener;
import com.model.s.launcher.PlainDialogDismissListener;
import com.model.s10.launcher.R;

import app.dialog.DialogClickHandler;
import handler.PermissionDialogClickHandler;

import permission.OverlayPermission;
import settings.ProtectionSettings;
import prefs.PreferenceHelper;

import java.util.Calendar;

public final class SwitchCheckedHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Type 0 selects the light-effect branch and any other value the control-center branch; a
     * presenter of the wrong class throws ClassCastException.
     */
    public final int type;
    public final Object presenter;

    public SwitchCheckedHandler(Object presenter, int id) {
        this.type = id;
        this.presenter = presenter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                // enable disable effect
                RGBLightSettingActivity presenter = (RGBLightSettingActivity) this.presenter;
                presenter.enabled = isChecked;
                RGBLightRenderer dataHandler = presenter.previewView.getRenderer();
                // Comparing first avoids a refresh when the renderer already has this state.
                if (dataHandler.enabled != isChecked) {
                    dataHandler.enabled = isChecked;
                    dataHandler.refresh();
                }
                // The settings below the switch stay visible only while the effect is on.
                presenter.settingsLayout.setVisibility(presenter.enabled
                        ? View.VISIBLE : View.GONE);
                break;
            default:
                ControlCenterPanel controlCenterPanel = (ControlCenterPanel) this.presenter;
                // Permission checks run only when turning on; turning off goes straight to saving
                // and hiding.
                if (isChecked) {
                    // For the first brand the check applies only when getRomVersion() exceeds 8 or
                    // OverlayPermission.required is set; a device that passes here still falls
                    // through to the general check below.
                    if (TextUtils.equals("Xiaomi", Build.BRAND)) {
                        if (OverlayPermission.getRomVersion() > 8
                                || OverlayPermission.required) {
                            Context context = controlCenterPanel.context;
                            // Below API 19 the app-op check is skipped and the switch proceeds.
                            if (Build.VERSION.SDK_INT >= 19) {
                                // op 24 is the "draw over other apps" app op
                                AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
                                boolean allowed = false;
                                try {
                                    Class[] types = new Class[]{int.class, int.class, String.class};
                                    // checkOp is reached by reflection, and a result of 0
                                    // (AppOpsManager.MODE_ALLOWED) counts as granted. Any failure
                                    // in the lookup or the call leaves allowed false, so the
                                    // dialog is shown. Outside a binder call, getCallingUid
                                    // returns this app's own uid.
                                    allowed = ((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", types)
                                            .invoke(appOps, 24, Binder.getCallingUid(),
                                                    context.getPackageName())).intValue() == 0;
                                } catch (Exception e) {
                                    // treated as not granted
                                }
                                if (!allowed) {
                                    new MaterialAlertDialogBuilder(controlCenterPanel.context, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
                                            .setTitle(R.string.notice)
                                            .setMessage(R.string.set_popup_window_perm_on_xiaomi_text)
                                            .setNegativeButton(R.string.cancel,
                                                    new DialogDismissListener(2))
                                            .setPositiveButton(R.string.got_it,
                                                    new DialogClickHandler(this, 2))
                                            .show();
                                    // Resetting the switch and breaking skips the preference write
                                    // and the filter display, so nothing is saved as enabled.
                                    controlCenterPanel.quaveTroSwitch.setChecked(false);
                                    break;
                                }
                            }
                        }
                    }
                    // Runs the same app-op test for the second brand with no ROM version
                    // condition; this dialog cannot be dismissed by tapping outside it.
                    if (TextUtils.equals("Meizu", Build.BRAND)) {
                        Context context = controlCenterPanel.getContext();
                        if (Build.VERSION.SDK_INT >= 19) {
                            // op 24 is the "draw over other apps" app op
                            AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
                            boolean allowed = false;
                            try {
                                Class[] types = new Class[]{int.class, int.class, String.class};
                                allowed = ((Integer) AppOpsManager.class.getDeclaredMethod("checkOp", types)
                                        .invoke(appOps, 24, Binder.getCallingUid(),
                                                context.getPackageName())).intValue() == 0;
                            } catch (Exception e) {
                                // treated as not granted
                            }
                            if (!allowed) {
                                new MaterialAlertDialogBuilder(controlCenterPanel.context, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
                                        .setTitle(R.string.notice)
                                        .setMessage(R.string.set_popup_window_perm_on_meizu_text)
                                        .setNegativeButton(R.string.cancel,
                                                new PlainDialogDismissListener(3)).setCancelable(false)
                                        .setPositiveButton(R.string.got_it,
                                                new PermissionDialogClickHandler(this, 1)).show();
                                controlCenterPanel.quaveTroSwitch.setChecked(false);
                                break;
                            }
                        }
                    }
                    // Applies the general check for any brand whenever OverlayPermission.required
                    // is set.
                    if (OverlayPermission.required) {
                        if (!OverlayPermission.hasPermission(controlCenterPanel.context)) {
                            new MaterialAlertDialogBuilder(controlCenterPanel.context, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
                                    .setTitle(R.string.notice)
                                    .setMessage(R.string.request_draw_over_app)
                                    .setNegativeButton(R.string.cancel,
                                            new IconDialogClickListener(2))
                                    .setPositiveButton(R.string.got_it,
                                            new app.callback.DialogClickHandler(this, 1))
                                    .setCancelable(false).show();
                            controlCenterPanel.quaveTroSwitch.setChecked(false);
                            break;
                        }
                    }
                }
                // Reached when turning off, or when turning on has passed every check; commit
                // writes synchronously.
                PreferenceManager.getDefaultSharedPreferences(controlCenterPanel.context).edit().putBoolean("pref_eye_protection", isChecked).commit();
                if (ProtectionSettings.isScheduleEnabled(controlCenterPanel.getContext())) {
                    String startTime = ProtectionSettings.getStartTime(controlCenterPanel.getContext());
                    String endTime = ProtectionSettings.getEndTime(controlCenterPanel.getContext());
                    Calendar cal = Calendar.getInstance();
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    int minute = cal.get(Calendar.MINUTE);
                    // Start and end times must be "H:M" strings; a missing part or a non-number
                    // throws from the array index or from Integer.valueOf.
                    String[] start = startTime.split(":");
                    int startHour = Integer.valueOf(start[0]);
                    int startMin = Integer.valueOf(start[1]);
                    String[] end = endTime.split(":");
                    int endHour = Integer.valueOf(end[0]);
                    int endMin = Integer.valueOf(end[1]);
                    // whether the current time lies inside the schedule, which may span midnight
                    boolean inEffect;
                    // When isBefore reports start not before end, the window is treated as
                    // wrapping. It is in effect when start and end differ and now is not before
                    // start or is before end, so equal start and end never count. Otherwise now
                    // must be not before start and before end.
                    if (!ControlCenterPanel.isBefore(startHour, startMin, endHour, endMin)) {
                        inEffect = (startHour != endHour || startMin != endMin) &&
                                (!ControlCenterPanel.isBefore(hour, minute, startHour, startMin) ||
                                ControlCenterPanel.isBefore(hour, minute, endHour, endMin));
                    } else {
                        inEffect = !ControlCenterPanel.isBefore(hour, minute, startHour, startMin) && ControlCenterPanel.isBefore(hour, minute, endHour, endMin);
                    }
                    if (inEffect) {
                        // Passes today's day of the month to PreferenceHelper with the regular-tag
                        // key, then shows the in-effect toast.
                        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                        Context context = controlCenterPanel.getContext();
                        PreferenceHelper.getInstance(context).putInt(day, PreferenceHelper.getPrefName(context), "pref_eye_protection_mode_regular_tag");
                        controlCenterPanel.showToast(R.string.protect_eye_mode_close_in_effect, false);
                    }
                }
                if (isChecked) {
                    // usesOverlayWindow picks which of the two filters is used, and the on and off
                    // branches follow the same choice.
                    if (controlCenterPanel.usesOverlayWindow) {
                        controlCenterPanel.overlayFilter.show();
                    } else {
                        controlCenterPanel.layerFilter.show();
                    }
                    Context context = controlCenterPanel.getContext();
                    // Turning the filter on writes 0 under the desktop color layer key; turning it
                    // off leaves that key untouched.
                    PreferenceHelper.getInstance(context).putInt(0, PreferenceHelper.getPrefName(context), "pref_desktop_color_layer");
                } else {
                    if (controlCenterPanel.usesOverlayWindow) {
                        controlCenterPanel.overlayFilter.hide();
                    } else {
                        controlCenterPanel.layerFilter.hide();
                    }
                }
                break;
        }
    }
}
