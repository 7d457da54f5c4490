/*
 * Shared base for the launcher's setting screens. It picks a theme from the stored launcher model
 * and night-mode flag before the activity is created. onPostCreate then styles the root view, list
 * padding and dividers, and colors the toolbar and status bar, with black or white text chosen by
 * contrast against the toolbar color. mModel and isNightMode are filled in onCreate and read by
 * the later steps, so subclasses call super.onCreate before relying on them.
 */
package com.model.s.launcher.setting.pref;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.model.s.launcher.Utilities;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.theme.ThemeUtil;
import com.model.s10.launcher.R;

import util.WindowUtils;

public abstract class BaseSettingActivity extends AppCompatPreferenceActivity {
    /**
     * These defaults hold only until onCreate overwrites both from SettingData.
     */
    public boolean isNightMode = false;
    public String mModel = "launcher_model_normal";

    /**
     * Returns 0 when there is no support action bar. Otherwise night mode gives 0xff171717 for
     * every model; by day the normal and iOS models give 0xfff2eff6, the S10 model gives
     * R.color.color_primary_s, and any other model keeps the theme primary color.
     */
    public final int getToolbarBackgroundColor() {
        if (getSupportActionBar() != null) {
            // theme primary color by default
            int color = ThemeUtil.getColorPrimary(this);
            color = isNightMode ? 0xff171717 : color;
            color = !isNightMode && (mModel.equals("launcher_model_normal") || mModel.equals("launcher_model_ios")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? 0xfff2eff6 : color;

            if (!isNightMode) {
                switch (mModel) {
                    case "launcher_model_ios":
                    case "launcher_model_normal":
                        color = 0xfff2eff6;
                        break;
                    case "launcher_model_s10":
                        color = getResources().getColor(R.color.color_primary_s);
                        break;
                    default:
                        break;
                }
            }
            return color;
        }
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mModel = SettingData.getLauncherModel(this);
        isNightMode = SettingData.getNightModeEnable(this);

        // setTheme runs before super.onCreate so the chosen style is in place before any view is
        // inflated; a model string matching no case leaves the activity's declared theme.
        switch (mModel) {
            case "launcher_model_normal":
                setTheme(isNightMode ? R.style.SettingNightTheme : R.style.SettingTheme_Normal);
                break;
            case "launcher_model_ios":
                setTheme(isNightMode ? R.style.SettingTheme_Night_I : R.style.SettingTheme_I);
                break;
            case "launcher_model_s10":
                setTheme(isNightMode ? R.style.SettingTheme_Night_S : R.style.SettingTheme_S);
                break;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        final View rootView = findViewById(R.id.root_view);
        // Dark only when IS_IOS_LAUNCHER and night mode are both on; in the non-iOS night branch
        // below this background is replaced with setting_item_color.
        rootView.setBackgroundColor(Utilities.IS_IOS_LAUNCHER && SettingData.getNightModeEnable(this) ? 0xff171717 : 0xfff2eff6);

        ListView listView = getListView();
        if (listView != null) {
            if (mModel.equals("launcher_model_ios")) {
                listView.setPadding((int) getResources().getDimension(R.dimen.app_widget_preview_padding_left), listView.getPaddingTop(),
                        (int) getResources().getDimension(R.dimen.app_widget_preview_padding_right), listView.getPaddingBottom());
            } else {
                listView.setPadding(0, listView.getPaddingTop(), 0, listView.getPaddingBottom());
            }
            // The IS_IOS_LAUNCHER branch takes precedence over the night-mode one, so on that
            // build night mode changes only the divider drawable here.
            if (Utilities.IS_IOS_LAUNCHER) {
                listView.setDivider(SettingData.getNightModeEnable(this) ? getResources().getDrawable(R.drawable.launcher_setting_inner_list_divider_line_dark) : getResources().getDrawable(R.drawable.launcher_setting_inner_list_divider_line));
                listView.setDividerHeight(1);
            } else if (isNightMode) {
                listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.setting_line_color)));
                listView.setDividerHeight(1);
                rootView.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.setting_item_color)));
            }
        }

        if (Utilities.ATLEAST_LOLLIPOP && mToolbar != null) {
            Toolbar toolbar;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int typeBackgroundColor = ResourcesCompat.getColor(getResources(), R.color.windowBackground, getTheme());
            int toolbarColor = getToolbarBackgroundColor();
            // If the toolbar isn't transparent, use its color for the label.
            // Otherwise the default window color.
            if (Color.alpha(toolbarColor) > 250) {
                typeBackgroundColor = toolbarColor;
            }
            // ColorUtils.calculateContrast rejects a translucent background, so the alpha is
            // forced to 0xFF first.
            int opaqueBackgroundColor = ColorUtils.setAlphaComponent(typeBackgroundColor, 0xFF);

            double contrastWithBlack =
                    ColorUtils.calculateContrast(Color.BLACK, opaqueBackgroundColor);
            double contrastWithWhite =
                    ColorUtils.calculateContrast(Color.WHITE, opaqueBackgroundColor);
            // Example: the day toolbar color 0xfff2eff6 is light and contrasts more with black, so
            // it gets black text and applyStatusBarStyle(this, false); 0xff171717 goes the other
            // way.
            if (contrastWithBlack > contrastWithWhite) {
                WindowUtils.applyStatusBarStyle(this, false);
                toolbarTextColor = Color.BLACK;
            } else {
                WindowUtils.applyStatusBarStyle(this, true);
                toolbarTextColor = Color.WHITE;
            }
            if (mToolbar != null) {
                toolbar = mToolbar;
                toolbar.setTitleTextColor(toolbarTextColor);
                if (toolbar.getNavigationIcon() != null)
                    toolbar
                            .getNavigationIcon()
                            .setColorFilter(
                                    new PorterDuffColorFilter(toolbarTextColor, PorterDuff.Mode.SRC_IN));
            }
            mToolbar.setBackgroundColor(toolbarColor);
            if (toolbarContainer != null) {
                toolbarContainer.setBackgroundColor(toolbarColor);
            }
        }

        // Runs even when the toolbar block is skipped; setupWindowInsets ignores a null root view.
        setupWindowInsets(rootView);
    }

    public void setupWindowInsets(View content) {
        if (content != null) {
            ViewCompat.setOnApplyWindowInsetsListener(content, new SystemBarInsetsListener(this));
        }
    }
}
