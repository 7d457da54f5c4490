/*
 * Plain view holder for the search screen, not a data binding: it keeps the root and finds the
 * search field, clear button, suggestion area and result list by id.
 */
package app.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.model.s10.launcher.R;

public class ThemeSearchMainBinding {
    public final View root;
    public final EditText searchEdit;
    public final ImageView clearButton;
    public final LinearLayout suggestLayout;
    public final ListView resultList;

    public ThemeSearchMainBinding(View root) {
        this.root = root;
        searchEdit = root.findViewById(R.id.search_edit);
        clearButton = root.findViewById(R.id.clear_button);
        suggestLayout = root.findViewById(R.id.suggest_layout);
        resultList = root.findViewById(R.id.search_result_list);
    }

    public static ThemeSearchMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, so whoever adds this
        // view must supply layout params.
        return new ThemeSearchMainBinding(inflater.inflate(R.layout.theme_search_main, null));
    }
}
