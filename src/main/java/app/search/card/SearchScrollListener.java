package app.search.card;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchActivity activity;

    public SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    /*
     Clears the search input focus when scrolling down.
    */
    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        // Scrolling down with horizontal slide under 5 pixels
        if (dy > 0 && Math.abs(dx) < 5) {
            SearchActivity activity = this.activity;

            SearchActivity.hideKeyboard(activity);
            activity.searchInput.clearFocus();
        }
    }
}
