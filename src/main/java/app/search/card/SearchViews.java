/*
 * Looks up the search layout's child views by id once, in the constructor, and keeps them in final
 * fields. Callers then reach them without repeating findViewById.
 */
package app.search.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.search.view.ObservableNestedScrollView;
import com.model.s10.launcher.R;

/*
 Views of the search layout.
*/
public final class SearchViews {
    public final View root;
    public final ObservableNestedScrollView homeView;
    public final LinearLayout cardContainer;
    public final View searchEngine;
    public final View searchResult;
    public final EditText topContent;
    public final ImageView topSearch;
    public final ImageView topSearchDelete;
    public final ImageView topSearchSetting;
    public final View helperView;
    public final View searchDark;

    /**
     * The root must come from a layout that contains these ids. findViewById returns null for an
     * id it cannot find, and a view of another type fails the cast with ClassCastException.
     */
    public SearchViews(View root) {
        this.root = root;
        RelativeLayout searchContainer = (RelativeLayout) root.findViewById(R.id.search_container);
        // The home id must be an ObservableNestedScrollView in the layout, or this cast throws.
        this.homeView = (ObservableNestedScrollView) root.findViewById(R.id.home);
        this.cardContainer = (LinearLayout) root.findViewById(R.id.card_container);
        LinearLayout searchLayout = (LinearLayout) root.findViewById(R.id.search_layout);
        ImageView topSearchStyle = (ImageView) root.findViewById(R.id.top_search_style);
        this.searchEngine = root.findViewById(R.id.search_engine);
        this.searchResult = root.findViewById(R.id.search_result);
        // The top_content view must be an EditText for this cast to succeed.
        this.topContent = (EditText) root.findViewById(R.id.top_content);
        this.topSearch = (ImageView) root.findViewById(R.id.top_search);
        this.topSearchDelete = (ImageView) root.findViewById(R.id.top_search_delete);
        this.topSearchSetting = (ImageView) root.findViewById(R.id.top_search_setting);
        this.helperView = root.findViewById(R.id.helper_view);
        this.searchDark = root.findViewById(R.id.search_dark);
    }
}
