/*
 * Shows wallpapers from the like manager's wallpaper config in a two-column grid, followed by a
 * trailing "more" cell. Loading happens in two steps. First, load builds a filtered list and
 * publishes it through the volatile loaded field. Then refresh copies that list into items, hides
 * the loading view and redraws the grid. loadData starts the work on the default dispatcher with
 * WallpaperFeedLoadBlock and attaches FeedCallback for completion. The adapter reads positions
 * straight from items, so items should change only through refresh on the UI thread.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.TabView;

import java.util.ArrayList;

import app.theme.ClickDispatcher;
import app.theme.FeedCallback;
import app.theme.FeedViewHolder;
import app.theme.LikeClickListener;
import app.theme.WallpaperClickListener2;
import app.theme.WallpaperFeedLoadBlock;
import app.theme.databinding.ThemeFeedViewBinding;
import app.theme.databinding.ThemeMoreItemBinding;
import app.theme.databinding.WallpaperFeedItemBinding;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import likes.LikeManager;
import themedata.WallpaperItem2;

public class WallpaperFeedView extends TabView implements CoroutineScope {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Main-thread scope behind getCoroutineContext, so coroutines launched through this view share
     * its job and use the main dispatcher unless one is given.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Backing list the adapter indexes into; refresh refills it.
     */
    public final ArrayList<WallpaperItem2> items = new ArrayList<>();
    /**
     * Volatile because load replaces the whole reference and refresh may read it from another
     * thread. The list is swapped, not edited after publishing.
     */
    private volatile ArrayList<WallpaperItem2> loaded = new ArrayList<>();
    public final ThemeFeedViewBinding binding;
    public final FeedAdapter adapter = new FeedAdapter();

    public WallpaperFeedView(Context context) {
        this(context, null);
    }

    public WallpaperFeedView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true);
        // Two spans: each wallpaper and the more cell take one column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public void loadData() {
        // The load block runs off the main thread; FeedCallback with code 1 runs once the job
        // ends, whether it completed, failed or was cancelled.
        BuildersKt.launch(this, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new WallpaperFeedLoadBlock(this, null))
                .invokeOnCompletion(new FeedCallback(this, 1));
    }

    public void load() {
        ArrayList<WallpaperItem2> list = new ArrayList<>();
        String config = LikeManager.getWallpaperConfig();
        // A null or empty config leaves the list empty, so after refresh the grid shows nothing,
        // not even the more cell.
        if (config != null && !config.isEmpty()) {
            for (WallpaperItem2 item : LikeManager.parseWallpapers(config)) {
                if (item.available) list.add(item);
            }
        }
        // Assigned only once the list is complete, so a concurrent refresh sees either the old
        // list or the new one, never a half-built one.
        loaded = list;
    }

    @Override
    public void refresh() {
        // Copies instead of aliasing, so a later swap of loaded doesn't alter the adapter's data
        // until the next refresh.
        items.clear();
        items.addAll(loaded);
        binding.loadingView.setVisibility(GONE);
        adapter.notifyDataSetChanged();
    }

    public class FeedAdapter extends RecyclerView.Adapter<FeedViewHolder> {
        @Override
        public int getItemCount() {
            // One extra slot for the more cell, but none when there are no items: 5 items give 6
            // rows, 0 give 0.
            return items.isEmpty() ? 0 : items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the slot just past the last item, position items.size(), is type 1. It is the
            // more cell.
            return position == items.size() ? 1 : 0;
        }

        @Override
        public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The binding is inflated detached from parent because RecyclerView attaches the
            // holder itself.
            int layout = viewType == 0 ? R.layout.wallpaper_feed_item_view : R.layout.theme_more_item;
            return new FeedViewHolder(DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout, parent, false));
        }

        @Override
        public void onBindViewHolder(FeedViewHolder holder, int position) {
            // Casting to ThemeMoreItemBinding is valid because this test matches the one
            // getItemViewType uses to choose the layout.
            if (position == items.size()) {
                ((ThemeMoreItemBinding) holder.binding).moreButton.setOnClickListener(new ClickDispatcher(WallpaperFeedView.this, 0));
                return;
            }
            WallpaperItem2 item = items.get(position);
            WallpaperFeedItemBinding binding = (WallpaperFeedItemBinding) holder.binding;
            Glide.with(getContext()).load(item.imageUrl).into(binding.wallpaperImage);
            // The liked flag is reloaded from LikeManager on every bind, so the icon always
            // reflects stored state rather than a stale field.
            item.liked = LikeManager.isLiked(getContext(), item.name);
            binding.likeIcon.setImageResource(item.liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
            binding.likeCount.setText(String.valueOf(item.likeCount));
            binding.wallpaperImage.setOnClickListener(new WallpaperClickListener2(0, WallpaperFeedView.this, item));
            binding.likeIcon.setOnClickListener(new LikeClickListener(item, 0, binding, WallpaperFeedView.this));
        }
    }
}
