/*
 * The search screen. Its query bar opens the chosen engine's results in another app, a radio group
 * switches engines, and it holds cards for hot words, recent apps and top sites. onCreate wires
 * the bar through SearchViews, creates only the cards CardManager marks shown and in its order,
 * then passes HotDataRunnable with code 2 to util.MainHandler. The public fields such as topSites,
 * hotWords and topSitesAdapter hold the screen's shared state; PhotoFrameStore.accept writes
 * topSites, for one. search reads the engine key from the "engine_style" preferences.
 */
package com.example.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import app.search.card.CardAdapter;
import app.search.card.SearchKeyListener;
import app.search.card.SearchScrollListener;
import app.search.card.SearchViews;

public class SearchActivity extends com.midelor.ToolbarActivity {
    public SearchViews views;
    public EditText searchInput;
    public CardManager cardManager;

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so the keyboard can still
        // be hidden.
        if (focus == null) focus = activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        views = new SearchViews(findViewById(R.id.search_container));
        searchInput = views.topContent;
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        views.topSearch.setOnClickListener(v -> search());
        views.topSearchDelete.setOnClickListener(v -> searchInput.setText(""));
        engineIcon = findViewById(R.id.top_search_style);
        ((android.widget.RadioGroup) views.searchEngine).setOnCheckedChangeListener(new app.theme.wallpaper.ToolbarTabListener(this, 2));
        cardManager = new CardManager(this);
        RecyclerView cards = (RecyclerView) views.searchResult;
        cards.setLayoutManager(new LinearLayoutManager(this));
        cards.setAdapter(new CardAdapter(cardManager));
        cards.addOnScrollListener(new SearchScrollListener(this));
        // Cards are visited in sorted order, so views join cardContainer in that order; hidden
        // cards create nothing and their fields stay null.
        for (Object card : cardManager.cards) {
            app.search.card.CardItem item = (app.search.card.CardItem) card;
            if (!item.shown) continue;
            if ("hot_word".equals(item.key)) hotWordCard = new hotword.HotWordCard(views.cardContainer);
            if ("recent_apps".equals(item.key)) {
                // Inflated without attaching, then added to the container by hand once the grid is
                // inside it.
                ViewGroup recentCard = (ViewGroup) getLayoutInflater().inflate(R.layout.recent_apps, views.cardContainer, false);
                RecyclerView list = new RecyclerView(this);
                // Four columns of recent apps.
                list.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 4));
                list.setAdapter(recentAppsAdapter = new search.RecentAppsAdapter(this));
                recentCard.addView(list);
                views.cardContainer.addView(recentCard);
            }
            // topSitesAdapter is set by its field initializer, which runs before onCreate, so it
            // is never null here.
            if ("top_sites".equals(item.key)) topSitesCard = new topsites.TopSitesCard(views.cardContainer, topSitesAdapter);
        }
        util.MainHandler.execute(new app.search.card.HotDataRunnable(this, 2));
    }

    public void search() {
        String text = searchInput.getText().toString().trim();
        // An empty or whitespace-only query does nothing.
        if (text.isEmpty()) return;
        // Google is the default, and any unknown key also falls to the final else.
        String engine = getSharedPreferences("engine_style", 0).getString("engine_style", "google");
        String url;
        if ("bing".equals(engine)) url = "https://www.bing.com/search?q=";
        else if ("yahoo".equals(engine)) url = "https://search.yahoo.com/search?p=";
        else if ("yadex".equals(engine)) url = "https://yandex.com/search/?text=";
        else if ("duckduckgo".equals(engine)) url = "https://duckduckgo.com/?q=";
        else if ("baidu".equals(engine)) url = "https://www.baidu.com/s?wd=";
        else url = "https://www.google.com/search?q=";
        // Uri.encode percent-encodes the query, so "a b" becomes "a%20b" after the engine's
        // prefix.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url + Uri.encode(text)));
        // Opens the results in their own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // A failure such as no app being able to open the link is silently ignored.
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void startSearch(android.content.Context context, boolean voice, boolean fromWidget) {
        Intent intent = new Intent(context, SearchActivity.class);
        // Only an Activity may start an activity without FLAG_ACTIVITY_NEW_TASK, so any other
        // context gets that flag.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public android.content.SharedPreferences prefs;
    public android.widget.ImageView engineIcon;

    /**
     * The same object as this activity, captured when the instance is built.
     */
    public final android.content.Context context = this;

    public hotword.HotWordCard hotWordCard;
    public topsites.TopSitesCard topSitesCard;
    public search.RecentAppsAdapter recentAppsAdapter;
    public final topsites.ShapeAdapter topSitesAdapter = new topsites.ShapeAdapter();
    public java.util.ArrayList<String[]> topSites;
    public java.util.ArrayList<String> hotWords;
    public int hotWordCount;
    public android.os.Bundle hotWordParams;

    /**
     * Makes a new SearchBarViews on each call, looking the views up again under views.root.
     */
    public SearchBarViews getBinding() {
        return new SearchBarViews(views.root);
    }
}
