/*
 * Adapts DialogInterface clicks to a DialogClickListener built from a target and a kind. Every
 * click is forwarded unchanged.
 */
package handler;

import android.content.DialogInterface;

import app.switches.DialogClickListener;

public final class PermissionDialogClickHandler implements DialogInterface.OnClickListener {
    public final DialogClickListener listener;

    public PermissionDialogClickHandler(Object target, int kind) {
        listener = new DialogClickListener(target, kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, which);
    }
}
