/*
 * A tab showing themes in a two-column grid, filled from ThemeConfigService, with a button that
 * opens ThemeTabActivity. The constructor inflates the binding, starts the config load, and builds
 * the adapter from the themes parsed from the cached JSON.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.config.ThemeConfigService;

import app.theme.databinding.ThemeFeedViewBinding;
import app.theme.wallpaper.ThemeListAdapter;

public class ThemeFeedView extends TabView {
    public static final int DEFAULT_STYLE = 0;
    public final ThemeListAdapter adapter;
    private final ThemeFeedViewBinding binding;

    public ThemeFeedView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.theme_feed_view, this, true);
        // loadConfig reads the cached file first, so getThemes below parses what was cached before
        // the background download finishes.
        ThemeConfigService.loadConfig(context);
        adapter = new ThemeListAdapter(context, ThemeConfigService.getThemes(), this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(adapter);
        // The list is built synchronously in the constructor, so the loading indicator is hidden
        // at once.
        binding.loadingView.setVisibility(View.GONE);
        findViewById(R.id.more_button).setOnClickListener(v -> context.startActivity(new Intent(context, ThemeTabActivity.class)));
    }

    public ThemeFeedViewBinding getBinding() {
        return binding;
    }
}
