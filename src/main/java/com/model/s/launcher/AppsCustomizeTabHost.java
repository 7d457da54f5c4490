package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.model.s10.launcher.R;

/** The app drawer over the desktop: its pages and their indicator. */
public class AppsCustomizeTabHost extends FrameLayout {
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
        arrow.setOnClickListener(new LauncherSetting$71(1, this, arrow));
    }

    public ImageView mColorSortView;
    public View mNavBar;
    public boolean mColorSortEnabled;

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
        if (changedView != this || search == null) return;
        if (visibility != VISIBLE) {
            search.exitSearch();
            return;
        }
        Launcher.DRAWER_NIGHT_MODE = com.model.s.launcher.setting.data.SettingData.getNightModeEnable(getContext())
                && com.model.s.launcher.setting.data.SettingData.getNightModeDrawer(getContext());
        if (com.model.s.launcher.setting.data.SettingData.getQuickKeyboard(getContext())) {
            search.enterSearch(0);
            ((ImageView) findViewById(R.id.quick_drawer_arrow)).setImageResource(R.drawable.quick_drawer_down);
        }
    }
    public static Context getHostLauncher(AppsCustomizeTabHost host) {
        return host.getContext();
    }
}
