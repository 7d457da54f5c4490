/*
 * Handles the button click of two permission dialogs, chosen by type. Type 0 expects a
 * ThemeIconHolder owner and requests the Bluetooth connect permission on that holder's activity.
 * Any other type expects a SwitchCheckedHandler whose presenter is a ControlCenterPanel; it opens
 * this app's details page in system settings, then closes the panel and dismisses the dialog.
 */
package app.switches;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.lighteffect.ui.SwitchCheckedHandler;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s.launcher.PermissionHelper;
import permission.OverlayPermission;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int type;

    public DialogClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored; the action depends only on type.
        switch (type) {
            case 0: // BluetoothToggle
                String[] permissions = {"android.permission.BLUETOOTH_CONNECT"};
                PermissionHelper.requestPermissions((Activity) ((ThemeIconHolder) owner).host, permissions);
                break;
            default: // Open the app details settings
                SwitchCheckedHandler switchHandler = (SwitchCheckedHandler) owner;
                Intent settingsIntent = new Intent();
                settingsIntent.addFlags(268435456);
                settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                
                ControlCenterPanel panel = (ControlCenterPanel) switchHandler.presenter;
                // The URI is built from the panel context's own package name, so the details
                // screen opened belongs to this app.
                Uri packageUri = Uri.fromParts("package", panel.context.getPackageName(), null);
                settingsIntent.setData(packageUri);
                OverlayPermission.startActivitySafely(panel.context, settingsIntent);
                panel.close();
                dialog.dismiss();
                break;
        }
    }
}
