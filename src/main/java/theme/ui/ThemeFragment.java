/*
 * Stacks theme, wallpaper and live wallpaper feed views vertically at equal heights, and starts
 * each one loading its data as soon as it is created.
 */
package theme.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.welrovan.theme.store.view.WallpaperFeedView;

public class ThemeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout feeds = new LinearLayout(requireContext());
        feeds.setOrientation(LinearLayout.VERTICAL);
        TabView[] views = {new ThemeFeedView(requireContext(), null), new WallpaperFeedView(requireContext()),
                new LiveWallpaperFeedView(requireContext(), null)};
        for (TabView view : views) {
            // A height of 0 with weight 1 splits the space evenly three ways, whatever the
            // content.
            feeds.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            // loadData is called right after each view is added, before the fragment's view is
            // attached to a window.
            view.loadData();
        }
        return feeds;
    }
}
