/*
 * Holds the text view of a section heading row, which WallpaperListAdapter fills from a string
 * resource or a plain title.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
    }
}
