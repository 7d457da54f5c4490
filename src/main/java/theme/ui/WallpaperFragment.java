/*
 * Builds the wallpaper page: a WallpaperLocalView always, and when a wallpaper config exists, a
 * grid of available wallpapers and a category list stacked above it. The local view is kept in a
 * field so activity results can reach it after creation.
 */
package theme.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.WallpaperLocalView;

import java.util.ArrayList;

import app.theme.wallpaper.WallpaperCategoryAdapter;
import app.theme.wallpaper.WallpaperListAdapter;
import likes.LikeManager;
import themedata.WallpaperItem2;

public class WallpaperFragment extends Fragment {
    private WallpaperLocalView localView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WallpaperLocalView view = localView = new WallpaperLocalView(requireActivity(), null);
        view.initView(savedInstanceState);
        String config = LikeManager.getWallpaperConfig();
        // With a null or empty config, the local view alone is the page, with no grid or category
        // list.
        if (config == null || config.isEmpty()) {
            return view;
        }
        ArrayList<WallpaperItem2> wallpapers = new ArrayList<>();
        for (WallpaperItem2 item : LikeManager.parseWallpapers(config)) {
            // Entries whose available flag is false are dropped before the adapter sees them.
            if (item.available) {
                wallpapers.add(item);
            }
        }
        RecyclerView list = new RecyclerView(requireActivity());
        // Fixed ids let the framework save and restore each list's state, such as scroll position,
        // when the fragment is recreated.
        list.setId(R.id.wallpaper_list);
        // The column count comes from an integer resource, so it can differ by configuration.
        list.setLayoutManager(new GridLayoutManager(requireActivity(), getResources().getInteger(R.integer.theme_gire_wallpaper_column)));
        list.setAdapter(new WallpaperListAdapter(requireActivity(), wallpapers));
        RecyclerView categories = new RecyclerView(requireActivity());
        categories.setId(R.id.wallpaper_category_list);
        WallpaperCategoryAdapter categoryAdapter = new WallpaperCategoryAdapter(requireActivity());
        // The category adapter supplies its own layout manager and decoration; a layout manager
        // can serve only one RecyclerView, so this adapter instance must not be shared.
        categories.setLayoutManager(categoryAdapter.layoutManager);
        categories.addItemDecoration(categoryAdapter.itemDecoration);
        categories.setAdapter(categoryAdapter);
        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each child gets height 0 and weight 1, so the list, the categories and the local view
        // each take a third of the height.
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(categories, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (localView != null) localView.handleActivityResult(requestCode, resultCode, data);
    }
}
