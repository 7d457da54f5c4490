package applist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;

import java.util.Map;

public final class AppListScrollListener extends RecyclerView.OnScrollListener {
    private final ChoseAppsActivity activity;

    public AppListScrollListener(ChoseAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        String letter = null;
        int start = -1;
        for (Map.Entry<String, Integer> e : activity.sectionIndex.entrySet()) {
            if (e.getValue() <= first && e.getValue() > start) {
                start = e.getValue();
                letter = e.getKey();
            }
        }
        int index = letter == null ? -1 : activity.rulerView.letters.indexOf(letter);
        if (index != activity.rulerView.touchIndex) {
            activity.rulerView.touchIndex = index;
            activity.rulerView.invalidate();
        }
    }
}
