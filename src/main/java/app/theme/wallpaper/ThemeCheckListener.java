/*
 * Handles radio-group checks for two screens, chosen by kind. Kind 0 switches tabs in a
 * SimpleStoreActivity. Kind 1 updates the stroke settings of a ThemeConfigFragment and redraws its
 * shapes. target is cast without a check, so it must be the type that matches kind; any other kind
 * does nothing.
 */
package app.theme.wallpaper;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.model.s10.launcher.R;

import theme.ui.ThemeConfigFragment;
import util.ThemeConfig;

public final class ThemeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public ThemeCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 0) switchTab((com.welrovan.theme.store.SimpleStoreActivity) target, checkedId);
        if (kind == 1) {
            ThemeConfigFragment fragment = (ThemeConfigFragment) target;
            ThemeConfig config = fragment.getConfig();
            // Auto-fit is true only for its own button; every other id, even an unknown one,
            // clears it.
            config.strokeAutoFit = checkedId == R.id.stroke_auto_fit;
            // Auto-fit shares the transparent color with none. An id that matches no branch leaves
            // strokeColor as it was, but still updates auto-fit and reloads the shapes.
            if (checkedId == R.id.none || checkedId == R.id.stroke_auto_fit) {
                config.strokeColor = Color.TRANSPARENT;
            } else if (checkedId == R.id.translucent) {
                config.strokeColor = 0x88FFFFFF;
            } else if (checkedId == R.id.stroke_white) {
                config.strokeColor = Color.WHITE;
            } else if (checkedId == R.id.stroke_more) {
                config.strokeColor = Color.BLACK;
            }
            fragment.loadShapes();
        }
    }

    static void switchTab(com.welrovan.theme.store.SimpleStoreActivity activity, int checkedId) {
        // The tab being left is the fragment the activity tracks. Before one is tracked, it is
        // whatever sits in the R.id.fragment container.
        androidx.fragment.app.Fragment from = activity.getCurrentFragment() != null ? activity.getCurrentFragment()
                : activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (checkedId == R.id.theme_tab) {
            // Each tab fragment is created on first selection and cached on the activity, so later
            // switches reuse the same instance. The string is the tag passed to switchFragment.
            if (activity.getThemeFragment() == null) activity.setThemeFragment(new theme.ui.ThemeFragment());
            activity.switchFragment(from, activity.getThemeFragment(), "THEME");
        } else if (checkedId == R.id.wallpaper_tab) {
            if (activity.getWallpaperFragment() == null) activity.setWallpaperFragment(new theme.ui.WallpaperFragment());
            activity.switchFragment(from, activity.getWallpaperFragment(), "WALLPAPER");
        } else if (checkedId == R.id.live_wallpaper_tab) {
            if (activity.getLiveWallpaperFragment() == null) activity.setLiveWallpaperFragment(new theme.ui.LiveWallpaperFragment());
            activity.switchFragment(from, activity.getLiveWallpaperFragment(), "LIVE_WALLPAPER");
        } else if (checkedId == R.id.mine_tab) {
            if (activity.getMineFragment() == null) activity.setMineFragment(new theme.ui.MineFragment());
            activity.switchFragment(from, activity.getMineFragment(), "MINE");
        }
    }
}
