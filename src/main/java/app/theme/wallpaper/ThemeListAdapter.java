/*
 * Binds theme cards from a list the caller owns. Each card gets its title and preview plus this
 * device's like state and a prime badge. The like count and liked icon are refreshed from
 * ThemeConstants on every bind, and the like button's handler depends on whether a feed view was
 * supplied. Holder wraps the data-binding object of the card layout and is reused by other
 * adapters.
 */
package app.theme.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;
import com.welrovan.theme.ThemeConstants;
import com.welrovan.theme.store.view.ThemeFeedView;

import java.util.ArrayList;

import app.theme.ThemeLikeListener;
import app.theme.databinding.ThemeItemHolder;
import db.ThemeItemClickListener;
import themedata.ThemeConfig;
import themepreview.ThemePreviewDrawable;
import utils.CollectionUtils;

public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.Holder> {
    public final Context context;
    public final ArrayList<ThemeConfig> themes;
    public final ThemeFeedView feedView;

    public ThemeListAdapter(Context context, ArrayList<ThemeConfig> themes, ThemeFeedView feedView) {
        this.context = context;
        // The list is kept by reference, so the caller's changes show up after a notify call.
        this.themes = themes;
        this.feedView = feedView;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeItemHolder binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_latest_view_item, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeConfig theme = themes.get(position);
        ThemeItemHolder binding = holder.binding;
        binding.title.setText(theme.themeName);
        // Without a preview URL, the placeholder drawable is set directly and no Glide load
        // starts.
        if (theme.previewUrl != null) {
            Glide.with(context).load(theme.previewUrl).placeholder(new ThemePreviewDrawable(context)).into(binding.image);
        } else {
            binding.image.setImageDrawable(new ThemePreviewDrawable(context));
        }
        // Replaces the stored count with ThemeConstants' value for this theme's name, so the field
        // itself, not only the text, holds the number shown.
        theme.likeCount = ThemeConstants.getLikeCount(context, theme.likeCount, theme.name);
        binding.likeCount.setText(String.valueOf(theme.likeCount));
        boolean liked = ThemeConstants.isLiked(context, theme.name);
        binding.likeIcon.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        // The badge shows only for prime themes while CollectionUtils.primeUser is false.
        binding.badge.setVisibility(theme.isPrime && !CollectionUtils.primeUser ? View.VISIBLE : View.GONE);
        binding.image.setOnClickListener(new ThemeItemClickListener(position, this, 2, theme));
        // With a feed view, likes go through ThemeLikeListener on that view; otherwise they go
        // through ThemeLikeClickListener on this adapter.
        binding.likeButton.setOnClickListener(feedView != null ? new ThemeLikeListener(feedView, theme, binding)
                : new ThemeLikeClickListener(this, theme, binding));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ThemeItemHolder binding;

        public Holder(ThemeItemHolder binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
