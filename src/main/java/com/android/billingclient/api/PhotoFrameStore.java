/*
 * Plays several roles, chosen by constructor. Built with a Context, it keeps each photo-frame
 * widget's frame name in private SharedPreferences under "frame_<id>" and its photo as
 * "rahmen_<id>.png" in the app's files directory. Built with a target and a kind, it serves as a
 * click listener that dispatches on kind, and as a String consumer that saves a search screen's
 * top-sites text and refreshes that screen. Only the Context constructor sets prefs, so load, save
 * and delete need an instance built that way.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.model.widget.flip.FlipItemMarker;

import java.io.File;

/** With a context: the store of photo-frame widgets (frame style and photo per widget id). */
public final class PhotoFrameStore implements FlipItemMarker, android.view.View.OnClickListener, java.util.function.Consumer<String> {
    public final Object target;
    public final int kind;
    private SharedPreferences prefs;

    public PhotoFrameStore(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public PhotoFrameStore(Context context) {
        this(context, -1);
        // prefs is assigned after this(...), so such an instance has kind -1 and its onClick does
        // nothing.
        prefs = context.getSharedPreferences("rahmen_widget_pref", Context.MODE_PRIVATE);
    }

    public PhotoFrameInfo load(int widgetId) {
        String name = prefs.getString("frame_" + widgetId, null);
        return name == null ? null : new PhotoFrameInfo(widgetId, name);
    }

    public void save(int widgetId, String frameName) {
        // commit writes synchronously, so a load right after sees the new name.
        prefs.edit().putString("frame_" + widgetId, frameName).commit();
    }

    public static File photoFile(Context context, int widgetId) {
        return new File(context.getFilesDir(), "rahmen_" + widgetId + ".png");
    }

    public void delete(Context context, int widgetId) {
        prefs.edit().remove("frame_" + widgetId).commit();
        // The preference goes first; File.delete just returns false when no photo exists, and that
        // result is ignored.
        photoFile(context, widgetId).delete();
    }

    @Override
    public void onClick(android.view.View v) {
        // Kind 1 acts only on a view tagged with a WidgetItem; kind 14 selects page index 3; any
        // other kind ignores the click.
        if (kind == 1 && v.getTag() instanceof com.model.s.launcher.mode.WidgetItem) {
            com.model.widget.flip.FlipWidgetConfigBottomSheet.callAddWidget(
                    (com.model.widget.flip.FlipWidgetConfigBottomSheet) target, (com.model.s.launcher.mode.WidgetItem) v.getTag());
        } else if (kind == 14) {
            ((com.welrovan.theme.store.MineTabActivity) target).selectPage(3);
        }
    }

    public final Object owner = new java.util.concurrent.atomic.AtomicReference();

    public void unlock() {
        ((java.util.concurrent.atomic.AtomicReference) owner).set(null);
    }

    @Override
    public void accept(String body) {
        com.example.search.SearchActivity activity = (com.example.search.SearchActivity) target;
        try {
            // Overwrites TopSites.txt with the UTF-8 body; if the write throws, the method returns
            // before parsing, so topSites and the screen stay unchanged.
            java.nio.file.Files.write(new java.io.File(activity.getFilesDir(), "TopSites.txt").toPath(), body.getBytes("UTF-8"));
        } catch (java.io.IOException e) {
            return;
        }
        activity.topSites = parser.HotDataParser.parseTopSites(body);
        // runOnUiThread runs the refresh on the UI thread, immediately if the caller is already on
        // it.
        activity.runOnUiThread(new app.search.card.HotDataRunnable(activity, 0));
    }
}
