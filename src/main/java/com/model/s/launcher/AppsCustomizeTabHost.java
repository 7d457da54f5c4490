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

    public static Context getHostLauncher(AppsCustomizeTabHost host) {
        return host.getContext();
    }
}
