/*
 * Searches themes by name while the user types. onCreate loads the config, copies all themes,
 * shows the first eight names as suggestions and registers this activity as the text watcher.
 * After each edit, afterTextChanged clears the adapter's results and refills them from the copied
 * list.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;
import java.util.Locale;

import app.theme.MoreClickListener;
import app.theme.WallpaperClickListener2;
import app.theme.databinding.ThemeSearchMainBinding;
import app.theme.wallpaper.ThemeSearchAdapter;
import themedata.ThemeConfig;

public class ThemeSearchMainActivity extends AppCompatActivity implements TextWatcher {
    public ThemeSearchMainBinding binding;
    public ThemeSearchAdapter adapter;
    public final ArrayList<ThemeConfig> themes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeSearchMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ThemeConfigService.loadConfig(this);
        themes.addAll(ThemeConfigService.getThemes());
        // At most eight suggestions; with fewer themes, all of them appear.
        for (int i = 0; i < themes.size() && i < 8; i++) {
            TextView suggestion = new TextView(this);
            suggestion.setText(themes.get(i).themeName);
            // Each suggestion passes code 5 and its own TextView to WallpaperClickListener2, which
            // decides what a tap does.
            suggestion.setOnClickListener(new WallpaperClickListener2(5, this, suggestion));
            binding.suggestLayout.addView(suggestion);
        }
        adapter = new ThemeSearchAdapter(this);
        binding.resultList.setAdapter(adapter);
        binding.searchEdit.addTextChangedListener(this);
        // The clear button's action is handled by MoreClickListener with code 7.
        binding.clearButton.setOnClickListener(new MoreClickListener(this, 7));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Query and names are both lower-cased with Locale.ROOT, so matching ignores case and does
        // not depend on the device locale.
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        // An empty query hides the clear button and shows the suggestions; any text does the
        // reverse.
        binding.clearButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        binding.suggestLayout.setVisibility(query.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.results.clear();
        for (ThemeConfig theme : themes) {
            // Substring match, so "ocean" finds "Deep Ocean"; an empty query matches nothing, and
            // themes without a themeName are never listed.
            if (!query.isEmpty() && theme.themeName != null && theme.themeName.toLowerCase(Locale.ROOT).contains(query)) {
                adapter.results.add(theme);
            }
        }
        // Results are cleared and refilled in place, so one notify covers both steps.
        adapter.notifyDataSetChanged();
    }
}
