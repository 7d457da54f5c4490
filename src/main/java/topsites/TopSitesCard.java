/*
 * Builds a top-sites card and attaches it to the parent. It inflates the top_sites layout and adds
 * a four-column grid RecyclerView using the given adapter. The card stays GONE until it is shown.
 */
package topsites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public class TopSitesCard {
    public final LinearLayout container;
    public final RecyclerView list;

    public TopSitesCard(ViewGroup parent, ShapeAdapter adapter) {
        // attachToRoot is false because the card is added to the parent explicitly at the end.
        container = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.top_sites, parent, false);
        container.setVisibility(View.GONE);
        list = new RecyclerView(parent.getContext());
        list.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        list.setAdapter(adapter);
        container.addView(list);
        parent.addView(container);
    }
}
