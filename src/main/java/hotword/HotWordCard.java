/*
 * Inflates the hot-word layout and attaches it to the given parent as soon as the card is built.
 */
package hotword;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.model.s10.launcher.R;

public class HotWordCard {
    public final LinearLayout container;

    public HotWordCard(ViewGroup parent) {
        // Inflating with attachToRoot false and then calling addView gives the view layout params
        // from the parent while keeping the returned view a LinearLayout.
        container = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_word, parent, false);
        parent.addView(container);
    }
}
