/*
 * Uses a MineWallpaperView as its whole UI and forwards activity results to it. On first creation
 * it also starts MineTabActivity. It passes the host intent's EXTRA_TAB_CHILD_STRING int,
 * defaulting to 0, as EXTRA_CURRENT_THEME.
 */
package theme.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.MineWallpaperView;

public class MineFragment extends Fragment {
    private MineWallpaperView wallpaperView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        wallpaperView = new MineWallpaperView(requireActivity(), null);
        wallpaperView.initView(savedInstanceState);
        return wallpaperView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the view exists are ignored.
        if (wallpaperView != null) wallpaperView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state check stops a recreation or restore from opening the activity a second
        // time.
        if (savedInstanceState == null) {
            startActivity(new Intent(requireContext(), com.welrovan.theme.store.MineTabActivity.class)
                    .putExtra("EXTRA_CURRENT_THEME", requireActivity().getIntent().getIntExtra("EXTRA_TAB_CHILD_STRING", 0)));
        }
    }
}
