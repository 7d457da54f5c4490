/*
 * Abstract base for toggle controls that need the system write-settings permission. Subclasses
 * supply the title, icon binding and toggle logic, and checkPermission gates actions on the grant.
 * host, target and activity all hold the same activity, typed as Object.
 */
package switchbase;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import app.dialog.DialogClickHandler;

public abstract class PermissionHost {
    public final Object host;
    public final Object target;
    public final Object activity;
    public Object title;
    public int state;

    public PermissionHost(Activity activity) {
        this.host = activity;
        this.target = activity;
        this.activity = activity;
    }

    public abstract String getTitle();

    public abstract void bind(ImageView icon);

    public abstract void unbind();

    public abstract void toggle();

    public final boolean checkPermission() {
        Activity a = (Activity) host;
        // Below API 23 no runtime grant is needed, so the check passes. Otherwise canWrite
        // decides, and on denial a dialog is shown and false is returned at once. Its positive
        // button hands off to DialogClickHandler with code 1, and the negative button only
        // dismisses the dialog.
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(a)) return true;
        new MaterialAlertDialogBuilder(a).setTitle(R.string.write_settings_permission_tip)
                .setPositiveButton(R.string.got_it, new DialogClickHandler(this, 1)).setNegativeButton(R.string.later, null).show();
        return false;
    }
}
