package callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrovan.select.activities.ChoseAppsActivity;

public interface LikeClickListener {
    default void onLetterSelected(String letter) {
        ChoseAppsActivity activity = (ChoseAppsActivity) this;
        Integer position = activity.sectionIndex.get(letter);
        if (position != null) {
            ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
