package handler;

import android.content.DialogInterface;
import android.content.Intent;

import com.welrovan.controlcenter.ControlCenterPanel;

import app.lighteffect.ui.SwitchCheckedHandler;
import permission.OverlayPermission;

public final class PermissionDialogClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public PermissionDialogClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ControlCenterPanel panel = (ControlCenterPanel) ((SwitchCheckedHandler) target).presenter;
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", panel.context.getPackageName());
        OverlayPermission.startActivitySafely(panel.context, intent);
        panel.close();
        dialog.dismiss();
    }
}
