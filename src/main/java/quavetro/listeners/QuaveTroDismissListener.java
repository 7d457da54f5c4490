/*
 * Turns eye protection back off when its dialog closes unconfirmed. The single-element confirmed
 * array is the only signal of confirmation and is read only at dismiss time, so any value written
 * into it before then counts. On an unconfirmed dismiss with the main switch on, protectionEnabled
 * is cleared and saved, the dependent controls are disabled, and the active filter or overlay is
 * refreshed.
 */
package quavetro.listeners;

import android.content.DialogInterface;

import com.welrovan.sidebar.QuaveTroActivity;
import com.welrovan.sidebar.view.SwitchView;

import settings.ProtectionSettings;

public final class QuaveTroDismissListener implements DialogInterface.OnDismissListener {
    public final QuaveTroActivity activity;
    public final boolean[] confirmed;

    public QuaveTroDismissListener(QuaveTroActivity quaveTroActivity, boolean[] zArr) {
        this.activity = quaveTroActivity;
        this.confirmed = zArr;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!this.confirmed[0]) {
            QuaveTroActivity quaveTroActivity = this.activity;
            SwitchView mainSwitch = quaveTroActivity.mainSwitch;
            // The stored state follows the switch before it is checked
            if (quaveTroActivity.protectionEnabled = mainSwitch.checked) {
                QuaveTroActivity quaveTroActivity2 = this.activity;
                // Cleared before saving, so the stored value is false.
                quaveTroActivity.protectionEnabled = false;
                mainSwitch.setChecked(false);
                ProtectionSettings.saveProtectionEnabled(quaveTroActivity2, quaveTroActivity2.protectionEnabled);
                QuaveTroActivity quaveTroActivity3 = this.activity;
                // quaveTroActivity2 and quaveTroActivity3 are the same activity, so enabled is
                // false here and every dependent control is disabled.
                boolean enabled = quaveTroActivity2.protectionEnabled;
                quaveTroActivity3.timingSwitch.setEnabledState(enabled);
                quaveTroActivity3.startTimeSwitch.setEnabledState(enabled);
                quaveTroActivity3.endTimeSwitch.setEnabledState(enabled);
                quaveTroActivity3.colorSeekBar.setEnabled(enabled);
                // The activity's mode flag picks which display path is refreshed: the filter
                // controller or the overlay controller.
                if (quaveTroActivity2.xiaomiMode) {
                    quaveTroActivity2.xiaomiController.refreshFilter();
                } else {
                    quaveTroActivity2.overlayController.refreshOverlay();
                }
            }
        }
    }
}
