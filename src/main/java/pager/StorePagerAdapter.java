/*
 * Supplies a four-page store pager in which positions 0 to 2 map to the theme, wallpaper and live
 * wallpaper fragments and the last page shows MineFragment.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import theme.ui.LiveWallpaperFragment;
import theme.ui.MineFragment;
import theme.ui.ThemeFragment;
import theme.ui.WallpaperFragment;

public class StorePagerAdapter extends FragmentStateAdapter {
    public StorePagerAdapter(FragmentActivity activity, int childTab) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // Each call builds a new fragment, as FragmentStateAdapter requires, because the
                // adapter owns and restores the instances itself.
                return new ThemeFragment();
            case 1:
                return new WallpaperFragment();
            case 2:
                return new LiveWallpaperFragment();
            // Every position outside 0 to 2 lands here, so position 3 gets MineFragment.
            default:
                return new MineFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
