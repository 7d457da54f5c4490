/*
 * Tile for the device-wide automatic sync flag, read and written through ContentResolver's
 * master-sync calls. No listener is registered, so bind only draws the icon from the current flag,
 * toggle redraws the icon itself after flipping the flag, and unbind has nothing to release.
 */
package app.switches;

import android.app.Activity;
import android.content.ContentResolver;
import android.widget.ImageView;
import android.widget.Toast;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;
import switchbase.PermissionHost;

public final class AutoSyncSwitch extends PermissionHost {
    public final int[] iconResIds;
    public ImageView icon;

    public AutoSyncSwitch(Activity activity) {
        super(activity);
        iconResIds = new int[]{R.drawable.switch_sync_off, R.drawable.switch_sync_on};
        title = activity.getResources().getString(R.string.switch_autosyncswitch);
    }

    @Override
    public String getTitle() {
        return (String) title;
    }

    @Override
    public void bind(ImageView icon) {
        this.icon = icon;
        int state = ContentResolver.getMasterSyncAutomatically() ? 1 : 0;
        icon.setImageResource(iconResIds[state]);
    }

    @Override
    public void unbind() {
    }

    @Override
    public void toggle() {
        Activity activity = (Activity) host;
        // The explanatory toast appears only while the SettingData flag is set; clearing it here
        // keeps it from showing again.
        if (SettingData.getFirstAutosync(activity)) {
            Toast.makeText(activity, "Auto sync data to your phone's cloud account", 1).show();
            SettingData.setFirstAutosync(activity, false);
        }
        // The target is the inverse of the current flag: sync on gives 0, sync off gives 1.
        int state = ContentResolver.getMasterSyncAutomatically() ? 0 : 1;
        ContentResolver.setMasterSyncAutomatically(state == 1);
        // bind must have run before toggle, since the icon it stored is redrawn here.
        icon.setImageResource(iconResIds[state]);
        this.state = state;
    }
}
