/*
 * Keeps two theme lists: categoryThemes, fixed in onCreate from the category extra, and themes,
 * the visible subset that reload rebuilds and the grid adapter shows. Tag names from the config
 * JSON fill four group lists, which showFilter turns into tappable tags; applying is handed to
 * FilterApplyClickListener. A message with what 6 on the handler runs reload on the main thread,
 * and reload reads selectedCategories, so that list must be filled before the message is sent.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.util.FlowLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.theme.wallpaper.FilterApplyClickListener;
import app.theme.wallpaper.TagClickListener;
import app.theme.wallpaper.ThemeLatestAdapter;
import common.AdCallback;
import themedata.ThemeConfig;

/**
 * Themes of the category named by the "category" extra (all themes without one), filtered by the
 * tags chosen in the four tag groups of the theme config ("tag_groups").
 */
public class NewThemeTabActivity extends AppCompatActivity {
    /**
     * Index of the chosen tag in the first group, as a decimal string; null means none is chosen.
     * The next three fields do the same for groups two to four.
     */
    public String firstCategoryId;
    public String secondCategoryId;
    public String thirdCategoryId;
    public String fourthCategoryId;
    /**
     * Tag names of the first group, filled from tag_groups[0]; the next three lists take groups 1
     * to 3.
     */
    public final ArrayList<String> firstCategoryNames = new ArrayList<>();
    public final ArrayList<String> secondCategoryNames = new ArrayList<>();
    public final ArrayList<String> thirdCategoryNames = new ArrayList<>();
    public final ArrayList<String> fourthCategoryNames = new ArrayList<>();
    /**
     * Tag names a theme must all carry to stay listed; when empty, every category theme is shown.
     */
    public final ArrayList<String> selectedCategories = new ArrayList<>();
    public RecyclerView.Adapter selectedAdapter;
    public View selectedLayout;
    public Handler handler;
    public final ArrayList<ThemeConfig> categoryThemes = new ArrayList<>();
    public final ArrayList<ThemeConfig> themes = new ArrayList<>();
    public ThemeLatestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdCallback.initScreenSize(this);
        setContentView(R.layout.new_theme_tab_activity);
        String category = getIntent().getStringExtra("category");
        for (ThemeConfig theme : ThemeConfigService.getThemes()) {
            // A null extra keeps every theme; otherwise a theme stays when its categories contain
            // the given name.
            if (category == null || theme.categories.contains(category)) categoryThemes.add(theme);
        }
        // Starts unfiltered; keeping categoryThemes separate lets reload filter again without
        // losing themes.
        themes.addAll(categoryThemes);
        ArrayList<String>[] groups = new ArrayList[]{firstCategoryNames, secondCategoryNames, thirdCategoryNames, fourthCategoryNames};
        try {
            // The config JSON is parsed again here; a parse error or a missing tag_groups key
            // stops filling at that point but the screen still opens.
            JSONArray tagGroups = new JSONObject(ThemeConfigService.getConfigJson()).getJSONArray("tag_groups");
            // Groups past the fourth are ignored, and missing groups leave their lists empty.
            for (int i = 0; i < groups.length && i < tagGroups.length(); i++) {
                for (int j = 0; j < tagGroups.getJSONArray(i).length(); j++) groups[i].add(tagGroups.getJSONArray(i).getString(j));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedLayout = findViewById(R.id.selected_categories);
        // Bound to the main looper, so reload, which touches views, runs on the UI thread whoever
        // posts message 6; every message counts as handled.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 6) reload();
            return true;
        });
        // The adapter holds this same themes object, so refilling it in reload changes what the
        // grid shows.
        adapter = new ThemeLatestAdapter(this, themes);
        ((GridView) findViewById(R.id.theme_list)).setAdapter(adapter);
        findViewById(R.id.theme_filter).setOnClickListener(this::showFilter);
    }

    /** Shows the four tag groups; Apply hands the choice to FilterApplyClickListener. */
    void showFilter(View anchor) {
        View content = getLayoutInflater().inflate(R.layout.theme_filter_popup, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] ids = {R.id.filter_first, R.id.filter_second, R.id.filter_third, R.id.filter_fourth};
        List<String>[] groups = new List[]{firstCategoryNames, secondCategoryNames, thirdCategoryNames, fourthCategoryNames};
        // Snapshot of the chosen indices taken when the popup opens; later changes to the fields
        // do not update these tags.
        String[] chosen = {firstCategoryId, secondCategoryId, thirdCategoryId, fourthCategoryId};
        FlowLayout[] flows = new FlowLayout[4];
        // The loop is fixed at four to match the four flow ids, which the popup layout must
        // contain.
        for (int i = 0; i < 4; i++) {
            flows[i] = content.findViewById(ids[i]);
            for (int j = 0; j < groups[i].size(); j++) {
                TextView tag = new TextView(this);
                tag.setText(groups[i].get(j));
                // Padding values are raw pixels.
                tag.setPadding(28, 14, 28, 14);
                tag.setBackgroundResource(R.drawable.theme_filter_tag_bg);
                // Example: if secondCategoryId is "2", the third tag of the second group starts
                // selected and white; all other tags start black.
                tag.setSelected(String.valueOf(j).equals(chosen[i]));
                tag.setTextColor(getResources().getColor(tag.isSelected() ? R.color.color_white : R.color.color_black));
                // Each tag carries its flow and index; what a tap does is decided by
                // TagClickListener.
                tag.setOnClickListener(new TagClickListener(flows[i], j));
                flows[i].addView(tag);
            }
        }
        // Receives the four flows built above and the popup itself, so it works with the same tag
        // views this popup shows.
        content.findViewById(R.id.filter_apply).setOnClickListener(
                new FilterApplyClickListener(this, flows[0], flows[1], flows[2], flows[3], popup));
        popup.showAsDropDown(anchor);
    }

    /** Lists the category's themes that carry every chosen tag. */
    void reload() {
        themes.clear();
        for (ThemeConfig theme : categoryThemes) {
            // containsAll is true for an empty selection, so clearing every tag lists the whole
            // category again.
            if (theme.tags.containsAll(selectedCategories)) themes.add(theme);
        }
        ((TextView) selectedLayout).setText(TextUtils.join(", ", selectedCategories));
        // Needed because the adapter holds the list that was just rebuilt.
        adapter.notifyDataSetChanged();
    }
}
