/*
 * Layout whose paged view is found and given its page indicator once inflation ends. setup then
 * connects that view to the launcher and the drag controller. It also fills the view with an
 * AppInfo for every activity listed for the current user, ordered by app name.
 */
package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/** The edit-mode tray at the bottom of the desktop: tool tiles and all apps, page by page. */
public class EditModeTabHost extends LinearLayout {
    public static int APPS_ROW_NUMS = 4;
    private EditModePagedView mPagedView;

    public EditModeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs when inflation finishes, so setup must be called later; before this point
        // mPagedView is null.
        mPagedView = findViewById(R.id.edit_mode_paged_view);
        mPagedView.setPageIndicator();
    }

    public void setup(Launcher launcher, DragController dragController) {
        mPagedView.setup(launcher, dragController);
        IconCache iconCache = LauncherAppState.getInstance(launcher).getIconCache();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(launcher)
                .getActivityList(null, UserHandleCompat.myUserHandle())) {
            apps.add(new AppInfo(info.getComponentName(), info.getLabel(), iconCache));
        }
        // The list is sorted once here, so the paged view receives it already in name order.
        apps.sort(LauncherModel.getAppNameComparator());
        mPagedView.setApps(apps);
    }
}
