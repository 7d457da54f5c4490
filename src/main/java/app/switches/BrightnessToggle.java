/*
 * Quick switch cycling system brightness through automatic, low, middle and high. The state is
 * always read back from system settings, and index i of iconResIds is the icon for state i. bind
 * shows the current icon and watches both settings with one observer, and one unregister call in
 * unbind drops it from both.
 */
package app.switches;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;

import com.model.s10.launcher.R;

import switchbase.PermissionHost;

public final class BrightnessToggle extends PermissionHost {
    public final int[] iconResIds = {R.drawable.switch_brightness_auto, R.drawable.switch_brightness_low,
            R.drawable.switch_brightness_mid, R.drawable.switch_brightness_high};
    public ImageView icon;
    public final SwitchObserver observer;

    public BrightnessToggle(Activity activity, int mode) {
        super(activity);
        observer = new SwitchObserver(this, new Handler(), mode);
        title = activity.getResources().getString(R.string.switch_brightness);
    }

    @Override
    public String getTitle() {
        return (String) title;
    }

    @Override
    public void bind(ImageView icon) {
        this.icon = icon;
        icon.setImageResource(iconResIds[getState()]);
        ContentResolver resolver = ((Activity) host).getContentResolver();
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, observer);
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), false, observer);
    }

    @Override
    public void unbind() {
        ((Activity) host).getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void toggle() {
        if (!checkPermission()) return;
        ContentResolver resolver = ((Activity) host).getContentResolver();
        // Wraps from high back to automatic: state 3 gives (3 + 1) % 4 = 0.
        int next = (getState() + 1) % 4;
        if (next == 0) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            // Manual mode is written before the level, so the fixed value is the one in effect.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // 30, 128 and 255 fall in getState's low, middle and high buckets, so the next read
            // returns the state just set.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, next == 1 ? 30 : next == 2 ? 128 : 255);
        }
        state = next;
        icon.setImageResource(iconResIds[next]);
    }

    public int getState() {
        ContentResolver resolver = ((Activity) host).getContentResolver();
        // Automatic mode is state 0; an unset mode counts as manual.
        if (Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == 1) return 0;
        int brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128);
        // Up to 64 is low, up to 160 middle, and anything above is high. An unset level reads as
        // 128, which is middle.
        return brightness <= 64 ? 1 : brightness <= 160 ? 2 : 3;
    }
}
