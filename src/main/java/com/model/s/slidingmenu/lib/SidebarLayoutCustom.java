/*
 * A sidebar host that listens to the sidebar_pref_name preferences and holds the sidebar's loading
 * state and widget references as public fields.
 */
package com.model.s.slidingmenu.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.model.s.slidingmenu.custom.SidebarClockWidget;
import com.model.s.slidingmenu.custom.SidebarTaboolaNews;

import java.util.HashSet;

import app.sidebar2.ColorWidgetContent;
import app.sidebar2.SuggestionsWidget;

public class SidebarLayoutCustom extends FrameLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getSharedPreferences("sidebar_pref_name", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
    }

    /** An edited sidebar list (SidebarEditActivity) is built again when the sidebar next opens. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Ignores other keys, and does nothing while the content has not been loaded.
        if (!"sidebar_list_cfg".equals(key) || !contentLoaded) return;
        // firstShow returns to its initial true and the four widget references to null, matching a
        // sidebar that was never loaded.
        contentLoaded = false;
        firstShow = true;
        suggestionsWidget = null;
        taboolaNews = null;
        clockWidget = null;
        colorWidget = null;
    }

    /**
     * Public state; within this class only contentLoaded is read, and the rest is only reset or
     * declared.
     */
    public final HashSet<View> slidingViews = new HashSet<>();
    public BlurConstraintLayout blurLayout;
    public boolean contentLoaded;
    public boolean firstShow = true;
    public ProgressBar progressBar;
    public String[] keys;
    public SuggestionsWidget suggestionsWidget;
    public SidebarTaboolaNews taboolaNews;
    public SidebarClockWidget clockWidget;
    public ColorWidgetContent colorWidget;
}
