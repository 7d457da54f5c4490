/*
 * Holds a top-liked block: a nested TopLikeRecyclerView, whose adapter WallpaperListAdapter
 * refills, and a view-all button that gets a ViewAllClickListener.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.wallpaper.TopLikeRecyclerView;
import com.model.s10.launcher.R;

public final class TopLikeViewHolder extends RecyclerView.ViewHolder {

    public final TopLikeRecyclerView recyclerView;
    public final View viewAllButton;

    public TopLikeViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recyclerview);
        viewAllButton = view.findViewById(R.id.view_all);
    }
}
