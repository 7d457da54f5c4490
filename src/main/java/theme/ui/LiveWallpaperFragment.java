package theme.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ui.WallpaperListAdapter;
import app.wallpaper.ui.WallpaperSection;
import app.wallpaper.ui.WallpaperSectionList;

import com.liveeffectlib.wallpaper.WallpaperItem;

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
        return list;
    }

    public final ArrayList wallpaperItems = new ArrayList();

    public static void sortWallpapers(LiveWallpaperFragment fragment, ArrayList initList, int sort) {
        ArrayList list = new ArrayList<>(initList);
        if (sort == 2) {
            Collections.sort(list, new WallpaperComparator(0));
        } else if (sort == 1) {
            Collections.shuffle(list);
        }
        if (!(fragment.getView() instanceof RecyclerView)) {
            return;
        }
        RecyclerView view = (RecyclerView) fragment.getView();
        WallpaperListAdapter adapter = (WallpaperListAdapter) view.getAdapter();
        ArrayList sections = adapter.sections.items;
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
