/*
 * Shows the drawer sorting settings inside a toolbar activity. Before the layout is inflated, it
 * picks a style from the launcher model and the night mode settings, and it adds the
 * DrawerSortPreference fragment only on a fresh start.
 */
package com.model.s.launcher.setting.pref;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.midelor.ToolbarActivity;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

public class ABCDrawerSortingPrefActivity extends ToolbarActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // 0 means the activity's existing theme is kept. For example, launcher_model_ios with
        // night mode on selects drawer_sort_night_theme_I. The normal model changes the theme only
        // when both night mode and the night drawer setting are on, and any other model string
        // leaves 0.
        int drawStyle = 0;
        super.onCreate(savedInstanceState);
        String currentTheme = SettingData.getLauncherModel(this);
        boolean isNRTheme = SettingData.getNightModeEnable(this);
        switch (currentTheme) {
            case "launcher_model_normal":
                if (isNRTheme && SettingData.getNightModeDrawer(this)) {
                    drawStyle = R.style.drawer_sort_night_theme;
                }
                break;
            case "launcher_model_ios":
                drawStyle = isNRTheme ? R.style.drawer_sort_night_theme_I : R.style.drawer_sort_theme_I;
                break;
            case "launcher_model_s10":
                drawStyle = isNRTheme ? R.style.drawer_sort_night_theme_S : R.style.drawer_sort_theme_S;
                break;
        }
        // The theme is applied only for a non-zero style, and before setContentView, so the
        // inflated views use it.
        if (drawStyle != 0) {
            setTheme(drawStyle);
        }

        setContentView(R.layout.drawer_sort_setting);
        // After recreation the fragment manager restores the fragment with this tag, so adding it
        // again would create a second copy.
        if (savedInstanceState == null) {
            DrawerSortPreference drawerSortPreference = new DrawerSortPreference();
            getFragmentManager().beginTransaction().add(R.id.fragment_container, drawerSortPreference, "DRAWER_SORT_PREF_ACTIVITY").commit();
        }
    }

    @Override
    public final void setTitleIconColor(@ColorInt int color) {
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the onResume call below, so the analytics agent sees each visible period.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
