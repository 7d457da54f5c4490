/*
 * Works as both a click listener and a runnable, each keyed by kind. As a click with kind 18 it
 * selects the first page of the mine tab screen. As a run with kind 6 it rebuilds the sidebar's
 * whole content from the layout's keys: a blur background, then a vertical scrolling list of
 * widgets in key order, then an edit entry at the bottom, after which the layout is marked loaded.
 * Each widget it creates is also stored on a field of the layout.
 */
package app.callbacks;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.model.s.slidingmenu.custom.SidebarClockWidget;
import com.model.s.slidingmenu.custom.SidebarTaboolaNews;
import com.model.s.slidingmenu.lib.BlurConstraintLayout;
import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.theme.store.MineTabActivity;
import com.model.s10.launcher.R;

import app.sidebar2.ColorWidgetContent;
import app.sidebar2.FlipWidget;
import app.sidebar2.SuggestionsWidget;
import app.theme.MoreClickListener;

public class LoadCallback implements Runnable, View.OnClickListener {
    public final Object target;
    public final int kind;

    public LoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 18) {
            ((MineTabActivity) target).selectPage(0);
        }
    }

    @Override
    public void run() {
        if (kind != 6) return;
        SidebarLayoutCustom layout = (SidebarLayoutCustom) target;
        Context context = layout.getContext();
        // Starting from an empty layout means a second run does not stack another copy of the
        // content.
        layout.removeAllViews();
        layout.blurLayout = new BlurConstraintLayout(context, null);
        layout.blurLayout.setBackgroundColor(0x66000000);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the blur layer fills the sidebar and is
        // added first, so it stays behind the scroll view.
        layout.addView(layout.blurLayout, -1, -1);
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, -1, -2);
        layout.addView(scroll, -1, -1);
        FlipWidget flipWidget = null;
        // keys must already be loaded; a null array throws here.
        for (String key : layout.keys) {
            View widget;
            // The weather, weather_os14, calendar and clock keys share one flip widget. The first
            // of them creates it at that position and later ones are skipped, so
            // "clock;recent;weather" yields the flip widget and then suggestions.
            if (key.equals("weather") || key.equals("weather_os14") || key.equals("calendar") || key.equals("clock")) {
                if (flipWidget != null) continue;
                flipWidget = new FlipWidget(context);
                // The flip widget's colour page, if any, is kept on the layout; if there are
                // several, the last one wins.
                for (Object page : flipWidget.widgets) {
                    if (page instanceof ColorWidgetContent) layout.colorWidget = (ColorWidgetContent) page;
                }
                list.addView(flipWidget, -1, -2);
                continue;
            }
            if (key.equals("recent")) widget = layout.suggestionsWidget = new SuggestionsWidget(context);
            else if (key.equals("news")) widget = layout.taboolaNews = new SidebarTaboolaNews(context);
            else if (key.equals("text_clock")) widget = layout.clockWidget = new SidebarClockWidget(context);
            else continue;
            list.addView(widget, -1, -2);
        }
        TextView edit = new TextView(context);
        edit.setText(R.string.quickmenu_edit);
        edit.setTextColor(0xffffffff);
        edit.setGravity(Gravity.CENTER);
        edit.setPadding(0, 24, 0, 24);
        // The edit entry always comes last, below every widget, and its clicks go to
        // MoreClickListener kind 3.
        edit.setOnClickListener(new MoreClickListener(layout, 3));
        list.addView(edit, -1, -2);
        // Set only after the content is fully built.
        layout.contentLoaded = true;
    }
}
