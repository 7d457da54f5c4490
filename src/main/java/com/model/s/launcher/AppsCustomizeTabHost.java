/*
 * Hosts the drawer's paged view and, at inflation, wires it to its page indicator, search view,
 * arrow button and A-Z ruler, which the host listens to. Each time the host itself becomes
 * visible, it recomputes the shared night-mode flag, applies the stored drawer settings again
 * (which rebuilds the pages) and may start a search; hiding it ends the search. The static helpers
 * reach into a host for its context, paged view or search view.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.model.s.launcher.widget.RulerView;
import com.model.s10.launcher.R;

/** The app drawer over the desktop: its pages and their indicator. */
public class AppsCustomizeTabHost extends FrameLayout implements RulerView.OnRulerChangeListener {
    AppsCustomizePagedView mContent;

    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.apps_customize_pane_content);
        mContent.setPageIndicator((PageIndicator) findViewById(R.id.apps_customize_page_indicator));
        getSearchView(this).setContent(mContent);
        ImageView arrow = findViewById(R.id.quick_drawer_arrow);
        arrow.setOnClickListener(new VideoSearchSelectClickListener(1, this, arrow));
        ((RulerView) findViewById(R.id.drawer_az_bar)).setOnRulerChangeListener(this);
    }

    @Override
    public void onRulerChange(String value) {
        // The bar offers only letters that have a page, as built in applyDrawerSettings, so the
        // lookup finds a page for them.
        mContent.snapToPage(mContent.getPageOfLetter(value.charAt(0)));
    }

    @Override
    public void removeRulerChange() {
        ((RulerView) findViewById(R.id.drawer_az_bar)).lightRuler(null, null, false);
    }

    public ImageView mColorSortView;
    public View mNavBar;
    public boolean mColorSortEnabled;

    /**
     * getLauncherContext, getHostContext and getHostLauncher all return the host's own context.
     */
    public static Context getLauncherContext(AppsCustomizeTabHost host) {
        return host.getContext();
    }

    public static void setColorSortEnabled(AppsCustomizeTabHost host, boolean enabled) {
        host.mColorSortEnabled = enabled;
    }

    public static AppsCustomizePagedView getInsetView(AppsCustomizeTabHost host) {
        return host.mContent;
    }

    public static DrawerSearchView getSearchView(AppsCustomizeTabHost host) {
        return host.findViewById(R.id.apps_customize_search);
    }

    public static Context getHostContext(AppsCustomizeTabHost host) {
        return host.getContext();
    }

    /** An opened drawer searches at once when its quick keyboard is on; a closed one leaves the search. */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        DrawerSearchView search = getSearchView(this);
        // Visibility changes of ancestors also arrive here; only the host's own change counts, and
        // nothing is done before the search view exists.
        if (changedView != this || search == null) return;
        if (visibility != VISIBLE) {
            search.exitSearch();
            return;
        }
        // The flag must be set before applyDrawerSettings, because both its background style and
        // the default label colour in the page rebuild read it.
        Launcher.DRAWER_NIGHT_MODE = com.model.s.launcher.setting.data.SettingData.getNightModeEnable(getContext())
                && com.model.s.launcher.setting.data.SettingData.getNightModeDrawer(getContext());
        applyDrawerSettings();
        if (com.model.s.launcher.setting.data.SettingData.getQuickKeyboard(getContext())) {
            search.enterSearch(0);
            ((ImageView) findViewById(R.id.quick_drawer_arrow)).setImageResource(R.drawable.quick_drawer_down);
        }
    }
    /** The drawer settings as stored: background style (dark in night mode), slide orientation, sort (with the labels' colour) and the A-Z bar. */
    private void applyDrawerSettings() {
        Context context = getContext();
        // Night mode forces the Dark style, whatever is stored.
        String style = Launcher.DRAWER_NIGHT_MODE ? "Dark" : com.model.s.launcher.setting.data.SettingData.getDrawerBgColorStyle(context);
        ((ImageView) findViewById(R.id.quick_drawer_arrow)).setImageResource("Light".equals(style) ? R.drawable.quick_drawer_up_black : R.drawable.quick_drawer_up_white);
        if ("Blur wallpaper".equals(style) && context instanceof Launcher) {
            setBackground(new android.graphics.drawable.BitmapDrawable(getResources(), ((Launcher) context).getLauncherBlur(0x22000000)));
        } else {
            // Any other style, including Blur wallpaper when the context is not a Launcher, falls
            // back to the stored custom drawer colour.
            setBackgroundColor("Default".equals(style) ? 0xE6202124 : "Light".equals(style) ? 0xFFF2F2F2 : "Dark".equals(style) ? 0xF0000000
                    : "Transparent".equals(style) ? 0 : com.model.s.launcher.setting.data.SettingData.getDrawerBgColor(context));
        }
        // Orientation is set before the rebuild, and the rebuild comes before the letter scan,
        // which reads the freshly filtered and sorted app list.
        mContent.mVertical = com.model.s.launcher.setting.data.SettingData.getIsVerticalOrientation(context);
        mContent.refreshAppsViewAfterChangeSort();
        RulerView bar = findViewById(R.id.drawer_az_bar);
        bar.setVisibility(android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_enable_quick_A_Z_bar", true) ? VISIBLE : GONE);
        StringBuilder letters = new StringBuilder();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            // Only letters that start some shown app go on the bar: with apps under B and M only,
            // the bar shows BM.
            if (mContent.getPageOfLetter(letter) >= 0) letters.append(letter);
        }
        bar.changeValue(letters.toString());
        bar.setBackgroundColor("Light".equals(style) ? 0x66000000 : 0); // its white letters stay readable on the light drawer
    }

    /** The drawer's sort control (ColorAndSortChangeListener mode 2) on the Launcher's drawer: "Most used" picked again opens the custom sort. */
    public static android.preference.Preference.OnPreferenceChangeListener getSortListener(Context context) {
        // The model's callbacks must be the Launcher activity for this cast to succeed.
        Launcher launcher = (Launcher) LauncherAppState.getInstance(context).getModel().getCallbacks();
        return new ColorAndSortChangeListener(new AppsSortHost(launcher.findViewById(R.id.apps_customize_pane)), 2);
    }

    public static Context getHostLauncher(AppsCustomizeTabHost host) {
        return host.getContext();
    }
}
