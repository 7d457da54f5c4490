package app.search.card;

import android.view.KeyEvent;
import android.view.View;

import com.example.search.SearchActivity;

/*
 Key listener that starts a search on Enter.
*/
public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;

    public SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    /*
     Runs the search when Enter is pressed down; the key is never consumed.
    */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key code 66 is KEYCODE_ENTER and action 0 is ACTION_DOWN, so one press searches once,
        // not again on key up.
        if (keyCode == 66 && event.getAction() == 0) {
            this.activity.search();
        }

        // Returning false lets Enter reach the other handlers as well.
        return false;
    }
}
