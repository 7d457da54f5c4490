/*
 * Content observer shared by four kinds of owner, chosen by mode, each refreshing a view when a
 * watched setting changes. Modes 0 and 1 redraw a BrightnessToggle icon from its getState, mode 2
 * moves a RingtoneSeekBar to the current stream volume, and any other mode syncs the
 * ControlCenterPanel auto-brightness switch with screen_brightness_mode. The owner is stored as
 * Object and cast by mode, so the mode given at construction has to match the owner's type.
 */
package app.switches;

import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.model.s.switchwidget.util.RingtoneSeekBar;

public final class SwitchObserver extends ContentObserver {
    public final Object owner;
    public final int mode;

    public SwitchObserver(Object owner, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (mode) {
            case 0:
                int state = ((BrightnessToggle) owner).getState();
                ImageView icon = ((BrightnessToggle) owner).icon;
                // Only states 0 to 3 change the image; any other value leaves the current one in
                // place. This mode assumes the owner's icon has already been set.
                switch (state) {
                    case 0:
                        icon.setImageResource(((BrightnessToggle) owner).iconResIds[0]);
                        break;
                    case 1:
                        icon.setImageResource(((BrightnessToggle) owner).iconResIds[1]);
                        break;
                    case 2:
                        icon.setImageResource(((BrightnessToggle) owner).iconResIds[2]);
                        break;
                    case 3:
                        icon.setImageResource(((BrightnessToggle) owner).iconResIds[3]);
                        break;
                }
                break;
            case 1:
                super.onChange(selfChange);
                int state2 = ((BrightnessToggle) owner).getState();
                ImageView icon2 = ((BrightnessToggle) owner).icon;
                // Unlike mode 0, this mode skips the redraw while no icon is attached, and indexes
                // iconResIds directly with the state.
                if (icon2 != null) {
                    icon2.setImageResource(((BrightnessToggle) owner).iconResIds[state2]);
                }
                break;
            case 2:
                ((RingtoneSeekBar) owner).seekBar.setProgress(((RingtoneSeekBar) owner).audioManager.getStreamVolume(2));
                break;
            default:
                ControlCenterPanel panel = (ControlCenterPanel) owner;
                try {
                    // Below API 23, or while the app may not write system settings, the switch is
                    // left as it is.
                    if (Build.VERSION.SDK_INT >= 23 && Settings.System.canWrite(panel.getContext())) {
                        // A brightness mode of 1 checks the switch; any other value unchecks it.
                        if (Settings.System.getInt(panel.getContext().getContentResolver(), "screen_brightness_mode") == 1) {
                            panel.autoBrightnessSwitch.setChecked(true);
                        } else {
                            panel.autoBrightnessSwitch.setChecked(false);
                        }
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    // A missing screen_brightness_mode setting is shown as unchecked.
                    panel.autoBrightnessSwitch.setChecked(false);
                }
        }
    }
}
