/*
 * Builds the search screen's card list. The order comes from "card_order" as a comma-separated
 * string. Each of the three cards takes its title from search_card_titles by position and its
 * shown flag from a boolean pref named after its key. The cards are then sorted with a
 * CardOrderComparator that is given this manager and so reads cardOrder.
 */
package com.example.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.search.card.CardItem;
import app.search.card.CardOrderComparator;

public class CardManager {
    public final ArrayList<String> cardOrder = new ArrayList<>();
    public final ArrayList cards = new ArrayList();
    public final SharedPreferences prefs;

    public CardManager(Context context) {
        prefs = context.getSharedPreferences("search_cards", 0);
        // The default lists all three keys; split drops trailing empty entries but keeps empty
        // ones between commas.
        cardOrder.addAll(Arrays.asList(prefs.getString("card_order", "hot_word,recent_apps,top_sites").split(",")));
        // Titles are matched to keys by index, so the array needs at least three entries in the
        // same order, or the loop throws.
        String[] titles = context.getResources().getStringArray(R.array.search_card_titles);
        String[] keys = {"hot_word", "recent_apps", "top_sites"};
        for (int i = 0; i < keys.length; i++) {
            // Cards default to shown when no flag is stored.
            cards.add(new CardItem(keys[i], titles[i], prefs.getBoolean(keys[i], true)));
        }
        Collections.sort(cards, new CardOrderComparator(this));
    }

    public void setShown(CardItem item, boolean shown) {
        item.shown = shown;
        // The field is updated at once for the UI, while apply writes the preference in the
        // background.
        prefs.edit().putBoolean(item.key, shown).apply();
    }
}
