/*
 * Dialog button listener whose kind picks the action. Kind 0 asks for the Bluetooth connect
 * runtime permission from the activity held by a PermissionHolder. Any other kind sends the user
 * to the system overlay-permission screen for this app, reached through a SwitchCheckedHandler's
 * presenter, and the clicked button index is ignored.
 */
package app.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s.launcher.PermissionHelper;

import permission.OverlayPermission;

import app.lighteffect.ui.SwitchCheckedHandler;

import toggle.PermissionHolder;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                PermissionHelper.requestPermissions((Activity) ((PermissionHolder) this.target).context,
                        new String[]{"android.permission.BLUETOOTH_CONNECT"});
                return;
            }
            default: {
                SwitchCheckedHandler handler = (SwitchCheckedHandler) this.target;
                ControlCenterPanel panel = (ControlCenterPanel) handler.presenter;
                // The package: URI narrows the settings screen to this app's package, and the
                // panel is closed and the dialog dismissed after the screen is launched.
                OverlayPermission.startActivity(panel.context, new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + panel.context.getPackageName())));
                panel.close();
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
