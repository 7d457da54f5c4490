/*
 * Hosts a ThemeSelectFragment as a quick setup screen and applies the chosen theme when the
 * theme_select_goto view is clicked. Flags in Utilities decide which path runs. Each path writes
 * theme package and file names through SettingData, and some also write color-scheme and
 * icon-shape preferences or add internal widgets. All but the last path mark the theme as changed.
 * Every path finishes by posting a runnable to PreferenceHelper's handler to do the actual apply.
 * Back does nothing and no instance state is saved, while onStop finishes the activity, so the
 * screen does not outlive being left.
 */
package com.model.s.launcher.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.customization.model.color.ColorCustomOption;
import com.midelor.ToolbarActivity;
import com.model.s.launcher.ActivityContext;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.DragController;
import com.model.s.launcher.DragLayer;
import com.model.s.launcher.IconCache;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherApplication;
import com.model.s.launcher.LauncherProvider;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.Workspace;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.slidingmenu.lib.SlidingMenu;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.List;

import base.AdCallback;
import prefs.PreferenceHelper;
import util.WindowUtils;
import palette.ColorScheme;

/**
 * Implements ActivityContext, but only getDeviceProfile returns a real object here.
 */
public class QuickSettingActivity extends ToolbarActivity implements View.OnClickListener, ActivityContext {

    private LinearLayout rootView;
    /**
     * Created in onCreate, and onClick reads its selection, so clicks are handled only after
     * onCreate has run.
     */
    private ThemeSelectFragment themeSelectFragment;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_setting_act);
        Window w = getWindow();
        rootView = (LinearLayout) findViewById(R.id.root_view);
        final int defaultFlag = 0;
        // The decor gets a fixed opaque color, and the root view gets 0 (fully transparent ARGB)
        // so the decor color shows through.
        w.getDecorView().setBackgroundColor(0xffebf1fd);
        rootView.setBackgroundColor(defaultFlag);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        themeSelectFragment = new ThemeSelectFragment();
        transaction.replace(R.id.quick_setting_content, themeSelectFragment);
        // commit is asynchronous, so the fragment is attached shortly after onCreate returns
        // rather than inside it.
        transaction.commit();

        WindowUtils.applyWindowFlags(getWindow());
        WindowUtils.applySystemBarStyle(getWindow());
    }

    /**
     * Left empty, so the back key does not run the default finish.
     */
    @Override public final void onBackPressed() {
    }

    /**
     * Does not call super, so nothing is written to the bundle for this activity or its fragments.
     */
    @Override public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final DeviceProfile getDeviceProfile() {
        LauncherAppState app = LauncherAppState.getInstance(this);
        return app.getDynamicGrid().getDeviceProfile();
    }

    @Override
    public final Workspace getWorkspace() {
        return null;
    }

    @Override
    public final DragLayer getDragLayer() {
        return null;
    }

    @Override
    public final SlidingMenu getSlidingMenu() {
        return null;
    }

    @Override
    public final DragController getDragController() {
        return null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Flags are tested in order: OS14 first, then xdroid (only when not the lover build), then
        // lover, and otherwise the default path.
        if (v.getId() == R.id.theme_select_goto) {
            if (Utilities.IS_OS14_LAUNCHER) {
                ThemeSelectFragment.ThemeInfo info = themeSelectFragment.getThemeSelected();
                String themeName = info.themePkg;
                // Same split as the lover branch below. The built-in package keeps its own name
                // with an empty file name, while any other name gets the prefix and also becomes
                // the file name.
                if (TextUtils.equals(themeName, "com.model.s10.launcher.ios")) {
                    SettingData.setThemeFileName(this, "");
                    SettingData.setThemePackageName(this, themeName);

                    SettingData.setPrefHadChangeTheme(this, true);
                    // Posted to the handler, so the apply runs after this click returns and after
                    // the preference writes above.
                    PreferenceHelper.getInstance(this).handler.post(new FingerprintYesClickListener(this, info));
                } else {
                    SettingData.setThemePackageName(this, "com.welrovan.theme." + themeName);
                    SettingData.setThemeFileName(this, themeName);

                    SettingData.setPrefHadChangeTheme(this, true);
                    PreferenceHelper.getInstance(this).handler.post(new FingerprintYesClickListener(this, info));
                }
            } else if (!Utilities.IS_LOVER_LAUNCHER && Utilities.IS_XDROID_LAUNCHER) {
                ThemeSelectFragment.ThemeInfo info = themeSelectFragment.getThemeSelected();
                String themeName = info.themePkg;
                int color1, color2;
                // Each adapter package picks a pair of ARGB colors. Any other name falls back to
                // the default pair.
                switch (themeName) {
                    case "com.model.s10.launcher.wallpaper_adapter1":
                        color1 = 0xff542120;
                        color2 = 0xffffe0d7;
                        break;
                    case "com.model.s10.launcher.wallpaper_adapter2":
                        color1 = 0xff3f6249;
                        color2 = 0xffcdffc3;
                        break;
                    case "com.model.s10.launcher.wallpaper_adapter3":
                        color1 = 0xff5a297c;
                        color2 = 0xffefd8ee;
                        break;
                    case "com.model.s10.launcher.wallpaper_adapter4":
                        color1 = 0xff405ebc;
                        color2 = 0xffe2e9ff;
                        break;
                    default:
                        color1 = 0xff308720;
                        color2 = 0xff886622;
                        break;
                }
                // Builds one scheme: accent1 holds color1 and a shifted variant of it, and accent2
                // holds color2.
                ArrayList<ColorScheme> colorSchemes = new ArrayList<>();
                ColorScheme scheme = new ColorScheme(0);
                List<ColorCustomOption.ColorCustomInfo> accent1 = new ArrayList<>();
                List<ColorCustomOption.ColorCustomInfo> accent2 = new ArrayList<>();
                accent1.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[] {color1}));
                // Same color with the hue shifted by 10 degrees and brightness fixed at 0.8
                float[] hsv = new float[3];
                Color.colorToHSV(color1, hsv);
                // The modulo wraps the hue. For example, a hue of 355 becomes (355 + 10) % 360 =
                // 5.
                hsv[0] = (hsv[0] + 10.f) % 360.f;
                hsv[2] = 0.8f;
                accent1.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[] {Color.HSVToColor(hsv)}));
                accent2.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[] {color2}));
                scheme.accent1 = accent1;
                scheme.accent2 = accent2;
                colorSchemes.add(scheme);
                // The single-scheme list is serialized by IconCache.recoveryCustomCfg and stored
                // in the named launcher preferences file.
                getSharedPreferences("com.model.s10.launcher.prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("theme_customization_overlay_packages", IconCache.recoveryCustomCfg(colorSchemes))
                        .commit();

                // Six shape names, each ending with a semicolon. Because this fixed string is
                // never "none", use_icon_shape is written as true.
                String shapeStr = "star_12;" + "four_leaf;" + "teardrop;" + "octagon;" + "circle;" + "round_pentagon;";
                PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext())
                        .edit()
                        .putBoolean("use_icon_shape", !TextUtils.equals(shapeStr, "none"))
                        .putString("theme_icon_shape", shapeStr)
                        .putString("internal_icon_shape", "none")
                        .commit();

                // Every xdroid theme shares one package name with an empty file name, so the
                // variant shows only in the colors and widgets set here.
                SettingData.setThemeFileName(this, "");
                SettingData.setThemePackageName(this, "com.model.s10.launcher.wallpaper_adapter");

                int t;
                // Maps adapter2, adapter3 and adapter4 to 0, 1 and 2. Adapter1 and any other name
                // give -1, so no widgets are added.
                switch (info.themePkg) {
                    case "com.model.s10.launcher.wallpaper_adapter2":
                        t = 0;
                        break;
                    case "com.model.s10.launcher.wallpaper_adapter3":
                        t = 1;
                        break;
                    case "com.model.s10.launcher.wallpaper_adapter4":
                        t = 2;
                        break;
                    default:
                        t = -1;
                        break;
                }
                switch (t) {
                    case 0:
                        // Each widget is added only when its provider ID is above 0. An ID of 0 or
                        // less skips just that widget.
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            AdCallback.addInternalWidget(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_2_1");
                        }
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            AdCallback.addInternalWidget(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_2_2");
                        }
                        break;
                    case 1:
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            AdCallback.addInternalWidget(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_3_1");
                        }
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            AdCallback.addInternalWidget(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_3_2");
                        }
                        break;
                    case 2:
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2 > 0) {
                            AdCallback.addInternalWidget(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_4x2, "internal_md_widget_4_1");
                        }
                        if (LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2 > 0) {
                            AdCallback.addInternalWidget(this, LauncherProvider.XDROID_COMPOSE_MD_WIDGET_ID_2x2, "internal_md_widget_4_2");
                        }
                        break;
                }
                SettingData.setPrefHadChangeTheme(this, true);
                PreferenceHelper.getInstance(this).handler.post(new XdroidThemeRunnable(this, info));
            } else if (Utilities.IS_LOVER_LAUNCHER) {
                ThemeSelectFragment.ThemeInfo info = themeSelectFragment.getThemeSelected();
                String themeName = info.themePkg;
                // The built-in theme keeps its own package name with an empty file name; other
                // themes get the com.welrovan.theme. prefix, and their name is used as the file
                // name.
                if (TextUtils.equals(themeName, "com.model.s10.launcher.androidL")) {
                    SettingData.setThemeFileName(this, "");
                    SettingData.setThemePackageName(this, themeName);
                } else {
                    SettingData.setThemeFileName(this, themeName);
                    SettingData.setThemePackageName(this, "com.welrovan.theme." + themeName);
                }
                // Widgets are added only with a positive widget ID. The names map androidL to
                // love_heart_1, Nature to love_heart_2, Neon to love_heart_gallery_2 and Pink to
                // love_heart_6, and an unmatched name adds nothing.
                if (LauncherProvider.COMPOSE_WIDGET_ID > 0) {
                    int t;
                    switch (themeName) {
                        case "Nature love":
                            t = 1;
                            break;
                        case "Neon love":
                            t = 2;
                            break;
                        case "Pink love":
                            t = 3;
                            break;
                        case "com.model.s10.launcher.androidL":
                            t = 0;
                            break;
                        default:
                            t = -1;
                            break;
                    }
                    switch (t) {
                        case 0:
                            AdCallback.addInternalWidget(this, LauncherProvider.COMPOSE_WIDGET_ID, "love_heart_1");
                            break;
                        case 1:
                            AdCallback.addInternalWidget(this, LauncherProvider.COMPOSE_WIDGET_ID, "love_heart_2");
                            break;
                        case 2:
                            AdCallback.addInternalWidget(this, LauncherProvider.COMPOSE_WIDGET_ID, "love_heart_gallery_2");
                            break;
                        case 3:
                            AdCallback.addInternalWidget(this, LauncherProvider.COMPOSE_WIDGET_ID, "love_heart_6");
                            break;
                    }
                }
                SettingData.setPrefHadChangeTheme(this, true);
                PreferenceHelper.getInstance(this).handler.post(new LoveThemeRunnable(this, info));
            } else {
                // This path writes no settings here and leaves all the work to
                // DefaultThemeRunnable.
                ThemeSelectFragment.ThemeInfo info = themeSelectFragment.getThemeSelected();
                PreferenceHelper.getInstance(this).handler.post(new DefaultThemeRunnable(this, info));
            }
        }
    }
}
