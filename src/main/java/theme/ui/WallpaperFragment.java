package theme.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.WallpaperLocalView;

public class WallpaperFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WallpaperLocalView view = new WallpaperLocalView(requireActivity(), null);
        view.initView(savedInstanceState);
        return view;
    }
}
