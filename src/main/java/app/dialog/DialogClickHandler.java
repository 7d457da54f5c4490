/*
 * Handles a dialog button press by branching on kind and casting target to the type that branch
 * needs: a billing manager that starts a one-time purchase, a permission host whose activity opens
 * the write-settings screen, or a switch handler whose control-center panel opens the
 * overlay-permission screen. A target of the wrong type for its kind fails at the cast.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welrovan.controlcenter.ControlCenterPanel;

import permission.OverlayPermission;
import app.lighteffect.ui.SwitchCheckedHandler;
import switchbase.PermissionHost;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // 0: buy pro, 1: open write-settings permission, otherwise: open overlay permission
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {

        switch (kind) {
            case 0: {
                BillingManager manager = (BillingManager) this.target;
                if (manager != null) {
                    // A null manager skips the purchase, but the dialog is still dismissed.
                    manager.purchase("s_launcher_pro_onetime_buy");
                }
                di.dismiss();
                return;
            }

            case 1: {
                PermissionHost host = (PermissionHost) this.target;
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The host's target must be an Activity; its package name builds the package: URI
                // so settings opens this app's own entry.
                Activity activity = (Activity) host.target;
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;
            }

            default: {
                SwitchCheckedHandler handler = (SwitchCheckedHandler) this.target;
                ControlCenterPanel panel = (ControlCenterPanel) handler.presenter;
                Intent intent = new Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + panel.context.getPackageName())
                );
                OverlayPermission.startActivitySafely(panel.context, intent);
                // The panel is closed and the dialog dismissed after the settings screen has been
                // requested.
                panel.close();
                di.dismiss();
            }
        }
    }
}
