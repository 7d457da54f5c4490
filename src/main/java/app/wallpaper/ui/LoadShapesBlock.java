/*
 * A view holder that just wraps the given item view.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadShapesBlock extends RecyclerView.ViewHolder {

    public LoadShapesBlock(View view) {
        super(view);
    }
}
