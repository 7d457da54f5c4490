/*
 * Pads views to clear the system bars. The toolbar gets the top system-bar inset. The content view
 * gets all four bar insets plus a fixed extra top offset. The insets are returned unconsumed, so
 * child views still receive them.
 */
package applist;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.select.activities.BaseCompatActivity;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final BaseCompatActivity activity;
    public final View content;
    public final int topPadding;

    public InsetsListener(BaseCompatActivity activity, View content, int topPadding) {
        this.activity = activity;
        this.content = content;
        this.topPadding = topPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The toolbar keeps its own side padding and always gets zero bottom padding, so repeated
        // inset passes replace its padding instead of adding to it.
        activity.toolbar.setPadding(activity.toolbar.getPaddingLeft(), bars.top, activity.toolbar.getPaddingRight(), 0);
        // For example, bars.top 80 and topPadding 56 give the content 136 px of top padding.
        content.setPadding(bars.left, bars.top + topPadding, bars.right, bars.bottom);
        return insets;
    }
}
