/*
 * Looks up the four search-bar views by id under a given root, once; a missing id leaves its field
 * null rather than throwing.
 */
package com.example.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.model.s10.launcher.R;

public class SearchBarViews {
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final ImageView voiceIcon;
    public final ImageView clearIcon;

    public SearchBarViews(View root) {
        searchInput = root.findViewById(R.id.top_content);
        searchIcon = root.findViewById(R.id.top_search);
        voiceIcon = root.findViewById(R.id.top_search_voice);
        clearIcon = root.findViewById(R.id.top_search_delete);
    }
}
