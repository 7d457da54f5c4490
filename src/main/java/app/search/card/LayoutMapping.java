/*
 * Fills a static map, once when the class loads, with six layout resource ids and their binding
 * key strings, passed two pairs per BindingHelper.addMappings call.
 */
package app.search.card;

import com.model.s10.launcher.R;

import binding.BindingHelper;

import java.util.HashMap;

public abstract class LayoutMapping {
    // Layout mappings
    public static final HashMap layoutMap = new HashMap(6);

    static {
        // Layout ids and their keys
        int cardManagerId = R.layout.card_manager;
        String cardManagerKey = "layout/card_manager_0";
        int hotWordId = R.layout.hot_word;
        String hotWordKey = "layout/hot_word_0";

        int recentAppsId = R.layout.recent_apps;
        String recentAppsKey = "layout/recent_apps_0";
        int searchId = R.layout.search;
        String searchKey = "layout/search_0";

        int taboolaNewsId = R.layout.taboola_news_layout;
        String taboolaNewsKey = "layout/taboola_news_layout_0";
        int topSitesId = R.layout.top_sites;
        String topSitesKey = "layout/top_sites_0";
        // Each call passes the shared map with two id and key pairs. How they are stored is
        // decided inside addMappings.
        BindingHelper.addMappings(cardManagerId, layoutMap, cardManagerKey, hotWordId, hotWordKey);
        BindingHelper.addMappings(recentAppsId, layoutMap, recentAppsKey, searchId, searchKey);
        BindingHelper.addMappings(taboolaNewsId, layoutMap, taboolaNewsKey, topSitesId, topSitesKey);
    }
}
