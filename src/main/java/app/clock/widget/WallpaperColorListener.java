/*
 * Keeps the activity's flag and the theme adapter's flag in step with the switch, then rebinds
 * every item so the tint change shows.
 */
package app.clock.widget;

import android.widget.CompoundButton;

import com.model.s.widget.clock.ClockSettingActivity;

/** The clock-theme screen's "adapt to wallpaper colour" switch: the previews follow it at once. */
public final class WallpaperColorListener implements CompoundButton.OnCheckedChangeListener {
    public final ClockSettingActivity activity;

    public WallpaperColorListener(ClockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The activity's flag is updated even when no adapter exists yet.
        activity.wallpaperColorEnabled = isChecked;
        ClockThemeAdapter adapter = activity.themeAdapter;
        if (adapter != null) {
            adapter.wallpaperColorEnabled = isChecked;
            // A full refresh is needed because every bound preview must be retinted or cleared.
            adapter.notifyDataSetChanged();
        }
    }
}
