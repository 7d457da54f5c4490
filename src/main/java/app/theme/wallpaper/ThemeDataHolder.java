/*
 * Adapter for a two-column grid of themes. Bind fills each card from the themes list with the
 * title, the like count and a Glide-loaded preview, and attaches a click listener built with kind
 * 1. Callers fill themes and attach layoutManager and decoration to their RecyclerView. The holder
 * class and card layout are shared with ThemeListAdapter.
 */
package app.theme.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.theme.databinding.ThemeItemHolder;
import themedata.ThemeConfig;
import themepreview.ThemePreviewDrawable;

public class ThemeDataHolder extends RecyclerView.Adapter<ThemeListAdapter.Holder> {
    public final Context context;
    public final Activity activity;
    public final ArrayList<ThemeConfig> themes = new ArrayList<>();
    public int themeId;
    public final GridLayoutManager layoutManager;
    public final RecyclerView.ItemDecoration decoration;

    public ThemeDataHolder(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        layoutManager = new GridLayoutManager(context, 2);
        int space = context.getResources().getDimensionPixelSize(R.dimen.theme_item_list_padding_start_end);
        decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets half the spacing on each side, so neighbours end up a full space
                // apart and the outer edge gets half. With space 24 px, that is 12 px per side and
                // 24 px between cards.
                outRect.set(space / 2, space / 2, space / 2, space / 2);
            }
        };
    }

    @Override
    public ThemeListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeItemHolder binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_latest_view_item, parent, false);
        return new ThemeListAdapter.Holder(binding);
    }

    @Override
    public void onBindViewHolder(ThemeListAdapter.Holder holder, int position) {
        ThemeConfig theme = themes.get(position);
        holder.binding.title.setText(theme.themeName);
        holder.binding.likeCount.setText(String.valueOf(theme.likeCount));
        // The placeholder drawable shows until Glide delivers the preview image.
        Glide.with(context).load(theme.previewUrl).placeholder(new ThemePreviewDrawable(context)).into(holder.binding.image);
        holder.itemView.setOnClickListener(new app.folder.SwitchingClickListener(1, this, theme));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
