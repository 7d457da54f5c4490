/*
 * One object serves two roles, chosen by how it is called and by kind. As a click listener, only
 * kind 2 acts, opening search on a SearchBarWidget target. As a Consumer, the target is a
 * SearchActivity, and the received hot-word body is saved, timestamped, parsed and refreshed on
 * screen.
 */
package com.weather.widget;

import android.content.Context;
import android.view.View;

import search.widget.SearchBarWidget;

public final class SearchShortClickListener implements View.OnClickListener, java.util.function.Consumer<String> {
    public final Object target;
    public final Context context;
    public final int kind;

    public SearchShortClickListener(Object target, Context context, int kind) {
        this.target = target;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) SearchBarWidget.openSearch((SearchBarWidget) target, context);
    }

    @Override
    public void accept(String body) {
        com.example.search.SearchActivity activity = (com.example.search.SearchActivity) target;
        try {
            // Writing the file comes first; if it fails, the method returns before the timestamp
            // or the parsed words change.
            java.nio.file.Files.write(new java.io.File(activity.getFilesDir(), "HotWord.txt").toPath(), body.getBytes("UTF-8"));
        } catch (java.io.IOException e) {
            return;
        }
        // commit writes synchronously, so the time is on disk before the word list is replaced.
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("hotwords_time",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())).commit();
        activity.hotWords = parser.HotDataParser.parseHotWords(body);
        // Parsing runs on the calling thread; only the refresh is posted to the UI thread.
        activity.runOnUiThread(new refresh.RefreshTask(activity, 15));
    }
}
