/*
 * Shows live wallpapers in a three-column grid, with a view-all button that opens
 * LiveWallpaperActivity. The page starts with three fixed sections of types 1, 16 and 32.
 * sortWallpapers later replaces all type 2 sections with one section per wallpaper, in the chosen
 * order. sortWallpapers finds the grid as the first child of the fragment's root, so the
 * RecyclerView must stay the first view added to the page.
 */
package theme.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ui.WallpaperListAdapter;
import app.wallpaper.ui.WallpaperSection;
import app.wallpaper.ui.WallpaperSectionList;

import com.liveeffectlib.wallpaper.WallpaperItem;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.LiveWallpaperActivity;

import java.util.ArrayList;
import java.util.Collections;

import themeui.WallpaperComparator;

public class LiveWallpaperFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WallpaperSectionList sections = new WallpaperSectionList();
        for (int type : new int[]{1, 16, 32}) {
            WallpaperSection section = new WallpaperSection();
            section.type = type;
            sections.items.add(section);
        }
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        list.setAdapter(new WallpaperListAdapter(requireActivity(), sections));
        FrameLayout page = new FrameLayout(requireContext());
        page.addView(list);
        Button all = new Button(requireContext());
        all.setText(R.string.wallpaper_view_all);
        all.setOnClickListener(v -> startActivity(new Intent(requireContext(), LiveWallpaperActivity.class)));
        // Added after the list, so it draws on top of it, pinned to the bottom-end corner.
        page.addView(all, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return page;
    }

    public final ArrayList wallpaperItems = new ArrayList();

    public static void sortWallpapers(LiveWallpaperFragment fragment, ArrayList initList, int sort) {
        // Sorting a copy leaves the caller's list in its original order.
        ArrayList list = new ArrayList<>(initList);
        // A sort of 2 orders by WallpaperComparator(0), 1 shuffles, and any other value keeps the
        // input order.
        if (sort == 2) {
            Collections.sort(list, new WallpaperComparator(0));
        } else if (sort == 1) {
            Collections.shuffle(list);
        }
        // Without a view, either before onCreateView or after the view is destroyed, the sorted
        // result is dropped.
        if (fragment.getView() == null) {
            return;
        }
        RecyclerView view = (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
        WallpaperListAdapter adapter = (WallpaperListAdapter) view.getAdapter();
        ArrayList sections = adapter.sections.items;
        // Removing from the back keeps earlier indices valid after each removal. Sections of other
        // types stay in place, so [1,16,32,2,2] becomes [1,16,32] before the new items are
        // appended.
        for (int i = sections.size() - 1; i >= 0; i--) {
            if (((WallpaperSection) sections.get(i)).type == 2) {
                sections.remove(i);
            }
        }
        for (Object item : list) {
            WallpaperSection section = new WallpaperSection();
            section.type = 2;
            section.wallpaperItem = (WallpaperItem) item;
            sections.add(section);
        }
        adapter.notifyDataSetChanged();
    }
}
