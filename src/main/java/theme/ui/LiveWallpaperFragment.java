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
}
